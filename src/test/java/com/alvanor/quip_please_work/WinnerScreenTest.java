/*
 * Checks WinnerScreen for each result. winner() ends a freshly dealt board with EndGame and opens
 * the screen from the intent the board started, so the result arrives as the board sends it.
 * text() joins TV1 to TV3 with spaces. Result 1 shows blue, 2 shows red, and 4 shows game over
 * with TV3 hidden and a blinking animation.
 */
package com.alvanor.quip_please_work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WinnerScreenTest {

    static WinnerScreen winner(int result) {
        BoardScreen board = BoardScreenTest.board();
        board.EndGame(result);
        return Screens.next(board, WinnerScreen.class);
    }

    static String text(WinnerScreen winner) {
        return winner.TV1.getText() + " " + winner.TV2.getText() + " " + winner.TV3.getText();
    }

    @Test
    public void showsABlueWinARedWinOrGameOver() {
        WinnerScreen blue = winner(1);
        assertEquals("WINNER BLUE TEAM", text(blue));
        assertEquals(Color.parseColor("#0080FF"), blue.TV3.getCurrentTextColor());
        assertTrue(blue.animFadeIn.hasStarted() && blue.animBigger.hasStarted());

        WinnerScreen red = winner(2);
        assertEquals("WINNER RED TEAM", text(red));
        assertEquals(Color.RED, red.TV2.getCurrentTextColor());
        assertEquals(Color.RED, red.TV3.getCurrentTextColor());

        // Result 4 is the black-card ending, so no team colour is shown.
        WinnerScreen over = winner(4);
        assertEquals("GAME OVER TEAM", text(over));
        assertEquals(View.INVISIBLE, over.TV3.getVisibility());
        assertTrue(over.animBlink.hasStarted());
    }
}
