/*
 * Runs one round of a word-guessing board: 25 stored words are dealt into 8 blue, 9 red, 7 gold
 * and 1 black card, shuffled and written onto buttons B0 to B24. Each card keeps its button's view
 * id, so a tap goes from onClick to ButtonClicked, which finds the card by that id, marks it
 * pressed, colors it, plays a sound and counts down the blue or red total. A total reaching zero,
 * or the black card, opens WinnerScreen with a result code. The switch shows every team color and
 * locks the board; turning it off unlocks only unrevealed buttons.
 */
package com.alvanor.quip_please_work;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BoardScreen extends AppCompatActivity implements View.OnClickListener, Switch.OnCheckedChangeListener {

    TableLayout RSTL;
    TableRow RSR1, RSR2, RSR3, RSR4, RSR5, RSR6, RSR7, RSR8, BR;
    /**
     * Indexed like cards: after StartGame, btns[i] shows cards[i].getWord().
     */
    Button [] btns = new Button [25];
    /**
     * Set to 1 at index i when cards[i] is revealed by a tap; the switch's off branch reads it so
     * revealed buttons keep their color and stay disabled.
     */
    int [] ButtonsPressed = { 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    Animation popanim;
    Switch RSS;
    TextView TVWR1, TVWR2;
    /**
     * Unrevealed blue (team 1) and red (team 2) cards left; the starting values match the 8 blue
     * and 9 red cards StartGame deals.
     */
    int WR1 = 8, WR2 = 9;
    /**
     * Team codes used throughout: 1 blue, 2 red, 3 gold, 4 black.
     */
    Card [] cards;
    SharedPreferences sp;
    /**
     * Sample ids from soundPool.load, passed to soundPool.play in ButtonClicked.
     */
    int crash,win,whooosh;
    SoundPool soundPool;



    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board_screen);
        getSupportActionBar().setTitle("Quip");

        // AudioAttributes and SoundPool.Builder need API 21; older devices use the older
        // constructor with the same 10-stream limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_GAME).build();
            soundPool = new SoundPool.Builder().setMaxStreams(10).setAudioAttributes(audioAttributes).build();
        } else {
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC,1);
        }


        // SoundPool loads samples in the background, so a play call made before a sample finishes
        // loading produces no sound.
        whooosh = soundPool.load(this, R.raw.whooosh,1);
        win = soundPool.load(this, R.raw.win,1);
        crash = soundPool.load(this, R.raw.crash,1);




        sp = getSharedPreferences("Words", Context.MODE_PRIVATE);


        RSTL = (TableLayout) findViewById(R.id.RSTL);
        RSR1 = (TableRow) findViewById(R.id.RSR1);
        RSR2 = (TableRow) findViewById(R.id.RSR2);
        RSR3 = (TableRow) findViewById(R.id.RSR3);
        RSR4 = (TableRow) findViewById(R.id.RSR4);
        RSR5 = (TableRow) findViewById(R.id.RSR5);
        RSR6 = (TableRow) findViewById(R.id.RSR6);
        RSR7 = (TableRow) findViewById(R.id.RSR7);
        RSR8 = (TableRow) findViewById(R.id.RSR8);

        btns [0] = (Button)  findViewById(R.id.B0);
        btns [1] = (Button) findViewById(R.id.B1);
        btns [2] = (Button) findViewById(R.id.B2);
        btns [3] = (Button) findViewById(R.id.B3);
        btns [4] = (Button) findViewById(R.id.B4);
        btns [5] = (Button) findViewById(R.id.B5);
        btns [6] = (Button) findViewById(R.id.B6);
        btns [7] = (Button) findViewById(R.id.B7);
        btns [8] = (Button) findViewById(R.id.B8);
        btns [9] = (Button) findViewById(R.id.B9);
        btns [10] = (Button) findViewById(R.id.B10);
        btns [11] = (Button) findViewById(R.id.B11);
        btns [12] = (Button) findViewById(R.id.B12);
        btns [13] = (Button) findViewById(R.id.B13);
        btns [14] = (Button) findViewById(R.id.B14);
        btns [15] = (Button) findViewById(R.id.B15);
        btns [16] = (Button) findViewById(R.id.B16);
        btns [17] = (Button) findViewById(R.id.B17);
        btns [18] = (Button) findViewById(R.id.B18);
        btns [19] = (Button) findViewById(R.id.B19);
        btns [20] = (Button) findViewById(R.id.B20);
        btns [21] = (Button) findViewById(R.id.B21);
        btns [22] = (Button) findViewById(R.id.B22);
        btns [23] = (Button) findViewById(R.id.B23);
        btns [24] = (Button) findViewById(R.id.B24);


        TVWR1= (TextView) findViewById(R.id.TVWR1);
        TVWR2= (TextView) findViewById(R.id.TVWR2);


        RSS = (Switch) findViewById(R.id.RSS);


        popanim = AnimationUtils.loadAnimation(this, R.anim.pop);

        // Backgrounds stay transparent until the switch is first turned off, which gives unpressed
        // buttons the default button drawable.
        for (int i = 0; i < 25; i++) {
            btns[i].setOnClickListener(this);
            btns[i].setBackgroundColor(Color.TRANSPARENT);
        }


        RSS.setOnCheckedChangeListener(this);

        // Must follow the btns lookups above, because StartGame writes words and view ids into
        // those buttons.
        cards = StartGame();


    }




    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the loaded samples; each restart opens a new BoardScreen with its own pool.
        soundPool.release();
    }


    /**
     * On: every button takes its card's team color and is disabled, so nothing can be tapped while
     * the key is shown. Off: only buttons whose ButtonsPressed entry is 0 get back the default
     * background, black text and enabled state.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            for (int i = 0; i < 25; i++) {
                if (cards[i].getTeam() == 1) {
                    btns[i].setTextColor(Color.parseColor("#0080FF"));
                }
                if (cards[i].getTeam() == 2) {
                    btns[i].setTextColor(Color.parseColor("#FF0000"));
                }
                if (cards[i].getTeam() == 3) {
                    btns[i].setTextColor(Color.parseColor("#FFC107"));
                }
                if (cards[i].getTeam() == 4) {
                    btns[i].setTextColor(Color.parseColor("#000000"));
                }
                btns[i].setEnabled(false);
            }
        }
        if (!isChecked) {
            for (int i = 0; i < 25; i++) {
                if (ButtonsPressed[i] == 0) {
                    btns[i].setBackgroundResource(android.R.drawable.btn_default);
                    btns[i].setTextColor(Color.parseColor("#000000"));
                    btns[i].setEnabled(true);
                }

            }
        }
    }


    @Override
    public void onClick(View v) {
        v.startAnimation(popanim);
        // Disabling the button at once keeps a second tap on the same card from being counted
        // twice.
        v.setEnabled(false);
        ButtonClicked(v.getId());

    }


    @Override
    public boolean onCreateOptionsMenu(Menu m) {
        super.onCreateOptionsMenu(m);
        getMenuInflater().inflate(R.menu.main_menu, m);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mi) {
        super.onOptionsItemSelected(mi);
        switch (mi.getItemId()) {
            // Restart opens a fresh BoardScreen, so counters, pressed flags and the deal start
            // over; this screen is not finished and stays beneath the new one.
            case R.id.action_restart:
                Toast.makeText(this, "restarting game", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, BoardScreen.class));
                break;
            case R.id.action_home:
                Toast.makeText(this, "exiting to home", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, HomeScreen.class));
                break;
        }
        return true;
    }


    /**
     * Rebuilds the word list from keys "0" to size-1, the layout HomeScreen and LibraryScreen
     * write; a missing key gives an empty string. The list is a new one, so StartGame can remove
     * from it without touching the stored words.
     */
    public List<String> GetAllWords(){
        List<String> AllWords = Collections.synchronizedList(new ArrayList<String>());
        for (int i=0;i<sp.getInt("size",0);i++){
            AllWords.add(sp.getString(Integer.toString(i),""));
        }
        return AllWords;
    }


    /**
     * Draws without repetition and needs at least 25 stored words: each pick takes a random index
     * from 0 to size-1 and removes that word. With 70 words the first pick is
     * (int)(Math.random()*70), 0 to 69, and the next uses 69. Cards start with place 1; the real
     * place is set after the shuffle.
     */
    public Card [] StartGame(){
        //get all words from shared prefrences
        List<String> Words = GetAllWords();
        Card [] cards2 = new Card[25];
        int i;
        //create 8 blue cards
        for (i=0;i<8;i++){
            // The index runs from 0 to size-1, so every word left, the last one too, can be drawn.
            int random = (int)(Math.random()*(Words.size()));
            cards2[i] =new Card (1,1,Words.get(random));
            Words.remove(random);
        }
        //create 9 red cards
        for (i=8;i<17;i++){
            int random = (int)(Math.random()*(Words.size()));
            cards2[i] =new Card (1,2,Words.get(random));
            Words.remove(random);
        }
        //create 7 gold cards
        for (i=17;i<24;i++){
            int random = (int)(Math.random()*(Words.size()));
            cards2[i] =new Card (1,3,Words.get(random));
            Words.remove(random);
        }
        //create one black card
        int random = (int)(Math.random()*(Words.size()));
        cards2[24] =new Card (1,4,Words.get(random));
        Words.remove(random);



        //Shuffle the cards
        for (i=0;i<25;i++){
            // Swaps position i with a random position from 0 to 24.
            int random2= (int)(Math.random()*(25));
            Card temp= cards2[random2];
            cards2[random2]=cards2[i];
            cards2[i]=temp;
        }

        //Insert into the buttons on the board
        for (i=0;i<25;i++){
            btns[i].setText(cards2[i].getWord());
            // Cards are found later by this view id, not by array index; ButtonClicked compares it
            // with the tapped view's id.
            cards2[i].setPlaceOnBoard(btns[i].getId());
        }
        //return list of 25 cards title = board place
        return  cards2;
    }

    /**
     * Result codes sent to WinnerScreen: 1 when blue reaches zero, 2 when red reaches zero, 4 when
     * the black card is revealed. This screen is not finished, so it stays below WinnerScreen.
     */
    public void EndGame(int res){
        Intent intent = new Intent(this, WinnerScreen.class);
        intent.putExtra("result", res);
        startActivity(intent);

    }

    /**
     * Scans all 25 cards for the one whose stored view id equals id; each button has its own id,
     * so one card matches. Example: WR1 starts at 8, the eighth blue reveal brings it to 0 and
     * EndGame(1) runs. Gold only changes color; black ends the game whatever the counts.
     */
    public void ButtonClicked(int id){
        for (int i=0;i<25;i++){
            if (cards[i].getPlaceOnBoard()==id){

                ButtonsPressed [i]=1;
                if (cards[i].getTeam()==1){
                    soundPool.play(whooosh,1,1,0,0,1);
                    WR1--;
                    // After the first blue reveal this reads "7 remaining".
                    TVWR1.setText(Integer.toString(WR1) +" remaining");
                    btns[i].setTextColor(Color.parseColor("#0080FF"));
                    if (WR1==0){
                        soundPool.play(win,1,1,0,0,1);
                        EndGame(1);

                    }
                }

                if (cards[i].getTeam()==2){
                    soundPool.play(whooosh,1,1,0,0,1);
                    WR2--;
                    TVWR2.setText(Integer.toString(WR2)+" remaining");
                    btns[i].setTextColor(Color.parseColor("#FF0000"));
                    if (WR2==0){
                        EndGame(2);
                        soundPool.play(win,1,1,0,0,1);
                    }
                }

                if (cards[i].getTeam()==3){
                    soundPool.play(whooosh,1,1,0,0,1);
                    btns[i].setTextColor(Color.parseColor("#FFC107"));
                }

                if (cards[i].getTeam()==4){
                    soundPool.play(crash,1,1,0,0,1);
                    EndGame(4);
                    btns[i].setTextColor(Color.parseColor("#000000"));

                }

            }
        }
    }

}
