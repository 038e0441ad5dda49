/*
 * Serves as the start menu and seeds the shared word store. The "Words" preferences keep each word
 * under its index as a string key ("0", "1", ...) plus an int "size"; BoardScreen and
 * LibraryScreen read and write the same layout. On creation, if size is 0 or absent, the built-in
 * list is written through UpdateSPWords; the two buttons then open BoardScreen or LibraryScreen.
 */
package com.alvanor.quip_please_work;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeScreen extends AppCompatActivity implements View.OnClickListener{

    Button btn_start, btn_library;
    SharedPreferences sp;
    /**
     * Filled only when seeding; otherwise it stays empty.
     */
    List<String> AllWords = Collections.synchronizedList(new ArrayList<String>());


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        getSupportActionBar().setTitle("Quip");



        sp = getSharedPreferences("Words", Context.MODE_PRIVATE);
        btn_start =(Button) findViewById(R.id.btn_start);
        btn_library = (Button) findViewById(R.id.btn_library);
        btn_start.setOnClickListener(this);
        btn_library.setOnClickListener(this);


        // Seeding happens only when "size" is 0 or absent, so words added or deleted in
        // LibraryScreen survive later launches. The seed holds 70 different words, more than the
        // 25 a board needs.
        if (sp.getInt("size", 0) == 0 ) {

            AllWords.add("clock");
            AllWords.add("man");
            AllWords.add("mountain");
            AllWords.add("state");
            AllWords.add("ocean");
            AllWords.add("cat");
            AllWords.add("dog");
            AllWords.add("building");
            AllWords.add("airline");
            AllWords.add("love");
            AllWords.add("wealth");
            AllWords.add("happiness");
            AllWords.add("religion");
            AllWords.add("fear");
            AllWords.add("history");
            AllWords.add("belief");
            AllWords.add("communication");
            AllWords.add("house");
            AllWords.add("bird");
            AllWords.add("picture");
            AllWords.add("light");
            AllWords.add("new york");
            AllWords.add("paris");
            AllWords.add("river");
            AllWords.add("germany");
            AllWords.add("banana");
            AllWords.add("eyes");
            AllWords.add("suitcase");
            AllWords.add("flowers");
            AllWords.add("bed");
            AllWords.add("train");
            AllWords.add("pen");
            AllWords.add("rain");
            AllWords.add("water");
            AllWords.add("music");
            AllWords.add("food");
            AllWords.add("rice");
            AllWords.add("spaghetti");
            AllWords.add("raspberries");
            AllWords.add("tablecloth");
            AllWords.add("Sam Porter");
            AllWords.add("pigtails");
            AllWords.add("snowflake");
            AllWords.add("storm");
            AllWords.add("team");
            AllWords.add("band");
            AllWords.add("village");
            AllWords.add("baby");
            AllWords.add("match");
            AllWords.add("plane");
            AllWords.add("garden");
            AllWords.add("chair");
            AllWords.add("desk");
            AllWords.add("floor");
            AllWords.add("window");
            AllWords.add("school");
            AllWords.add("class");
            AllWords.add("teacher");
            AllWords.add("pilot");
            AllWords.add("binoculars");
            AllWords.add("bicycle");
            AllWords.add("part");
            AllWords.add("party");
            AllWords.add("path");
            AllWords.add("block");
            AllWords.add("street");
            AllWords.add("address");
            AllWords.add("tab");
            AllWords.add("smoke");
            AllWords.add("death");
            UpdateSPWords(AllWords);
        }

    }

    /**
     * Compares the view by identity with the two buttons, so a click from any other view does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        if (btn_start == v) {
            startActivity(new Intent(this, BoardScreen.class));
        }
        else if (v == btn_library) {
            startActivity(new Intent(this, LibraryScreen.class));
        }
    }

    /**
     * Writes keys "0" to n-1 and "size" = n in one editor, committed in the background by apply().
     * Example: the 70 seed words go under "0" to "69" and size becomes 70. Readers stop at size,
     * so any higher keys left in storage are ignored.
     */
    public void UpdateSPWords(List<String> AllWords){
        SharedPreferences.Editor editor = sp.edit();
        for (int i=0; i<AllWords.size();i++){
            editor.putString(Integer.toString(i),AllWords.get(i));
        }
        editor.putInt("size",AllWords.size());
        editor.apply();

    }


}
