/*
 * Shows the end-of-game screen. It reads the integer "result" from the launching intent's extras
 * and uses it to animate and restyle three text views. A value of 1 only animates the layout's own
 * text, 2 turns the second and third views red with the text "RED", and 4 shows a blinking "GAME
 * OVER" with the third view hidden. The options menu opens a new board or the home screen.
 */
package com.alvanor.quip_please_work;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class WinnerScreen extends AppCompatActivity {
    TextView TV1;
    TextView TV2;
    TextView TV3;
    Animation animFadeIn;
    Animation animBigger;
    Animation animBlink;
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winner_screen);
        getSupportActionBar().setTitle("Quip");

        animFadeIn = AnimationUtils.loadAnimation(this,R.anim.fade_in);
        animBigger = AnimationUtils.loadAnimation(this,R.anim.bigger);
        animBlink = AnimationUtils.loadAnimation(this,R.anim.blink);

        bundle = getIntent().getExtras();
        // getInt returns 0 when "result" is absent, so no branch below matches and the layout's
        // default text stays unanimated; values like 3 behave the same.
        int win = bundle.getInt("result");

        TV1 = findViewById(R.id.TV1);
        TV2 = findViewById(R.id.TV2);
        TV3 = findViewById(R.id.TV3);

        if (win == 1){
            TV1.startAnimation(animFadeIn);
            TV2.startAnimation(animBigger);
            TV3.startAnimation(animBigger);
        }
        if (win == 2) {
            TV1.startAnimation(animFadeIn);
            TV2.startAnimation(animBigger);
            TV3.startAnimation(animBigger);
            TV2.setText("RED");
            TV2.setTextColor(Color.parseColor("#FF0000"));
            TV3.setTextColor(Color.parseColor("#FF0000"));
        }
        // The blink animation is attached with setAnimation rather than started at once, so it
        // runs from its own start time once the view is drawn.
        if (win == 4){
            // The float overload of setTextSize uses scaled pixels (sp).
            TV1.setTextSize(120);
            TV2.setTextSize(140);
            TV1.setAnimation(animBlink);
            TV2.setAnimation(animBlink);
            TV1.setText("GAME");
            TV2.setText("OVER");
            TV2.setTextColor(Color.parseColor("#FFFFFF"));
            // INVISIBLE keeps the view's space in the layout, unlike GONE.
            TV3.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        int id = item.getItemId();
        if(id == R.id.action_restart){
            Toast.makeText(this, "restarting game", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(WinnerScreen.this, BoardScreen.class);
            // This screen is not finished, so it stays on the back stack under the new one.
            startActivity(intent);
        }
        else if(id == R.id.action_home){
            Toast.makeText(this, "exiting to home", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(WinnerScreen.this, HomeScreen.class);
            startActivity(intent);
        }
        // Returning true reports every selected item as handled, including ids matched by neither
        // branch.
        return true;
    }
}
