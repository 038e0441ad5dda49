/*
 * Lists the stored words as buttons and lets the user add or delete them in the "Words"
 * preferences, using the index-key-plus-size layout HomeScreen seeds. Adding goes from the menu to
 * createNewDialog, then to onClick on the save button, which checks the word with isWordGood and
 * appends it at index size. Deleting starts with a tap on a word button, which records its text in
 * deletedWord and opens a confirm dialog; Yes calls Delete, which shifts later words down one key.
 * After each change LoadWords rebuilds the list from storage.
 */
package com.alvanor.quip_please_work;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class LibraryScreen extends AppCompatActivity implements View. OnClickListener{

    /**
     * Each dialog is created anew when opened; btnsave, btnYes and btnNo then point at the newest
     * dialog's buttons, which onClick compares by identity.
     */
    Dialog newword,deleteword;
    EditText NewWord;
    /**
     * Text of the word button last tapped, handed to Delete when Yes is pressed.
     */
    String deletedWord;
    SharedPreferences sp;
    LinearLayout LL;
    Button btnsave,btnNo,btnYes;
    TextView tv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library_screen);
        getSupportActionBar().setTitle("Quip");

        sp = getSharedPreferences("Words", Context.MODE_PRIVATE);
        LL = (LinearLayout) findViewById(R.id.LL);


        LoadWords();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu m) {
        super.onCreateOptionsMenu(m);
        getMenuInflater().inflate(R.menu.library_menu, m);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mi) {
        super.onOptionsItemSelected(mi);
        switch (mi.getItemId()){
            case R.id.action_add: createNewDialog();
                break;
            case R.id.action_home: Toast.makeText(this, "Exiting to home", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, HomeScreen.class));
                break;
        }
        return true;
    }



    /**
     * Clears and rebuilds every word button so the list matches storage after a change. All
     * buttons share one LayoutParams object and this click listener, and reach the final branch of
     * onClick.
     */
    public void LoadWords(){
        LL.removeAllViews();
        Button btn;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        for (int i=0;i<sp.getInt("size",0);i++){
            btn=new Button(this);
            btn.setLayoutParams(params);
            btn.setText(sp.getString(Integer.toString(i),""));
            btn.setTextSize(30);
            btn.setOnClickListener(this);
            LL.addView(btn);
        }


    }


    @Override
    public void onClick(View v) {
        // isWordGood codes: 0 empty, 1 already stored, 2 accepted. The dialog is dismissed in
        // every case.
        if (v == btnsave){
            if (isWordGood(NewWord.getText().toString()) == 0){
                Toast.makeText(this, "please add a FULL word", Toast.LENGTH_LONG).show();
            }
            if (isWordGood(NewWord.getText().toString()) == 1){
                Toast.makeText(this, "please add a NEW word", Toast.LENGTH_LONG).show();
            }
            if (isWordGood(NewWord.getText().toString()) == 2){
                SharedPreferences.Editor editor = sp.edit();
                int size= sp.getInt("size",0);
                // Appends at key size and then raises size by one, lowercased to match
                // isWordGood's comparison. Example: with 70 words the new one goes under "70" and
                // size becomes 71.
                editor.putString(Integer.toString(size),NewWord.getText().toString().toLowerCase());
                size++;
                editor.putInt("size",size);
                editor.apply();
                LoadWords();
            }
            newword.dismiss();
        } else if(v == btnYes){
            Delete(deletedWord);
            deleteword.dismiss();
        } else if(v == btnNo){
            deleteword.dismiss();
        } else {
            // Any other view reaching this listener is a word button made by LoadWords.
            deletedWord=((Button)v).getText().toString();
            createDeleteDialog();
        }
    }

    public void createNewDialog(){

            newword = new Dialog(this);
            newword.setContentView(R.layout.new_word);
            newword.setTitle("Add Value");
            newword.setCancelable(true);
            NewWord = (EditText) newword.findViewById(R.id.NewWord);
            btnsave = (Button) newword.findViewById(R.id.btnsave);
            btnsave.setOnClickListener(this);
            newword.show();
    }
    public void createDeleteDialog(){
        deleteword = new Dialog(this);
        deleteword.setContentView(R.layout.delete_word);
        deleteword.setTitle("Delete Value");
        deleteword.setCancelable(true);
        btnNo = (Button) deleteword.findViewById(R.id.btnNo);
        btnYes = (Button) deleteword.findViewById(R.id.btnYes);
        tv = (TextView) deleteword.findViewById(R.id.tv);
        btnYes.setOnClickListener(this);
        btnNo.setOnClickListener(this);
        tv.setText("delete " + deletedWord+"?");
        deleteword.show();
    }

    /**
     * Lowercases the input, then compares it exactly with each stored word, so "Cat" matches a
     * stored "cat". Returns 0 for empty input, 1 on a match and 2 otherwise.
     */
    public int isWordGood(String word){
        word = word.toLowerCase();
        if (word.length() == 0)
            return 0;
        else if (sp.getInt("size",0) != 0){
            for (int i=0;i<sp.getInt("size",0);i++){
                if (word.equals(sp.getString(Integer.toString(i),""))){
                    return 1;
                }
            }
        }
        return 2;
    }


    /**
     * Deletes only while at least 26 words are stored, so the count never falls below the 25
     * BoardScreen deals. Example: size 30, word at index 27: keys 28 and 29 move down to 27 and
     * 28, key 29 is removed, size becomes 29.
     */
    public void Delete(String toDelete){
        if (sp.getInt("size",0)>=26){
            if (FindPlace(toDelete)!= sp.getInt("size",0)-1)
                for ( int i = FindPlace(toDelete); i < sp.getInt("size",0)-1 ; i++ ){
                    SharedPreferences.Editor editor =sp.edit();
                    editor.putString(Integer.toString(i),sp.getString(Integer.toString(i+1),""));
                    // apply() updates the in-memory values at once, so the next pass and the size
                    // reads below see this shift.
                    editor.apply();
                }
            SharedPreferences.Editor editor =sp.edit();
            // Both reads here still see the old size, because this editor is not applied until
            // after putInt.
            editor.remove(Integer.toString(sp.getInt("size",0)-1));
            editor.putInt("size",sp.getInt("size",0)-1);
            editor.apply();
            LoadWords();
        }else {
            Toast.makeText(this, "You must leave a minimum of 25 words.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the first index whose stored word equals toDelete, or 0 when nothing matches.
     */
    public int FindPlace(String toDelete){
        for (int i =0; i<sp.getInt("size",0);i++){
            if (toDelete.equals(sp.getString(Integer.toString(i),"")))
                return i;
        }
        return 0;
    }
}
