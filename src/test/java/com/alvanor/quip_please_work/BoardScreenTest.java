/*
 * Robolectric tests that drive BoardScreen through its public fields and buttons. board() reaches
 * the screen by tapping btn_start on a freshly launched HomeScreen, so every deal draws from the
 * seeded word library. The tests check the deal, what a tap on a card does, the RSS toggle, the
 * end of the game and the menu items. first() finds a card by team, so a test can tap one without
 * knowing the random layout.
 */
package com.alvanor.quip_please_work;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class BoardScreenTest {

    /** Text colour of each team's revealed card, by team number. */
    static final int[] COLOURS = {0, Color.parseColor("#0080FF"), Color.parseColor("#FF0000"),
            Color.parseColor("#FFC107"), Color.BLACK};

    static BoardScreen board() {
        return Screens.fromHome(R.id.btn_start, BoardScreen.class);
    }

    /**
     * Scans the cards in index order and returns the button at the first index whose card has the
     * team; cards[i] and btns[i] are paired. The loop has no bound, so the team must be in the
     * deal.
     */
    static Button first(BoardScreen board, int team) {
        int i = 0;
        while (board.cards[i].getTeam() != team) i++;
        return board.btns[i];
    }

    @Test
    public void dealsTwentyFiveStoredEntriesInFourTeams() {
        BoardScreen board = board();
        // The stored words are removed one by one as they are matched, so each dealt word must be
        // a separate stored entry.
        List<String> stored = board.GetAllWords();
        int[] teams = new int[5];
        for (int i = 0; i < 25; i++) {
            assertEquals(board.cards[i].getWord(), board.btns[i].getText().toString());
            assertTrue(stored.remove(board.cards[i].getWord()));
            teams[board.cards[i].getTeam()]++;
        }
        // Index 0 stays unused; 8 + 9 + 7 + 1 = 25 cards for teams 1 to 4, with a single black
        // card (team 4).
        assertArrayEquals(new int[] {0, 8, 9, 7, 1}, teams);
    }

    @Test
    public void dealsReachEveryStoredWordAndPutTheBlackCardOnEveryButton() {
        BoardScreen board = board();
        Set<String> dealt = new HashSet<>();
        Set<Integer> black = new HashSet<>();
        // Each StartGame call returns a new deal without tapping anything. Over 1000 deals, the
        // dealt words must cover the whole library, and the black card must have landed on each of
        // the 25 positions at least once.
        for (int deal = 0; deal < 1000; deal++) {
            Card[] cards = board.StartGame();
            for (int i = 0; i < 25; i++) {
                dealt.add(cards[i].getWord());
                if (cards[i].getTeam() == 4) black.add(i);
            }
        }
        assertEquals(new HashSet<>(board.GetAllWords()), dealt);
        assertEquals(25, black.size());
    }

    @Test
    public void aTapRevealsLocksAndCountsTheCard() {
        BoardScreen board = board();
        // Taps one card of each of teams 1, 2 and 3. Each tapped card must start an animation,
        // become disabled and show its team's colour.
        for (int team = 1; team <= 3; team++) {
            Button card = first(board, team);
            card.performClick();
            assertNotNull(card.getAnimation());
            assertFalse(card.isEnabled());
            assertEquals(COLOURS[team], card.getCurrentTextColor());
        }
        assertTrue(shadowOf(board.soundPool).wasResourcePlayed(R.raw.whooosh));
        // TVWR1 and TVWR2 count the cards left for teams 1 and 2. One tap each gives 8 - 1 = 7 and
        // 9 - 1 = 8.
        assertEquals("7 remaining", board.TVWR1.getText().toString());
        assertEquals("8 remaining", board.TVWR2.getText().toString());
    }

    @Test
    public void theKeyShowsAndLocksTheBoardThenUnlocksTheCardsNotRevealed() {
        BoardScreen board = board();
        Button revealed = first(board, 3);
        revealed.performClick();
        // The first tap shows every card in its team's colour and disables them all, including
        // cards not yet revealed.
        board.RSS.performClick();
        for (int i = 0; i < 25; i++) {
            assertEquals(COLOURS[board.cards[i].getTeam()], board.btns[i].getCurrentTextColor());
            assertFalse(board.btns[i].isEnabled());
        }
        // The second tap turns the unrevealed cards back to black and enables them. The card
        // revealed earlier stays disabled.
        board.RSS.performClick();
        for (Button card : board.btns) {
            assertEquals(card != revealed, card.isEnabled());
            if (card != revealed) assertEquals(Color.BLACK, card.getCurrentTextColor());
        }
    }

    @Test
    public void findingAllOfTeam1OrTeam2OrTheBlackCardEndsTheGame() {
        // Each team gets a fresh board, because clicking through a team's cards ends that game.
        for (int team : new int[] {1, 2, 4}) {
            BoardScreen board = board();
            for (int i = 0; i < 25; i++) {
                if (board.cards[i].getTeam() == team) board.btns[i].performClick();
            }
            WinnerScreen winner = Screens.next(board, WinnerScreen.class);
            // The winner intent's "result" extra holds the team number, so finding the black card
            // gives 4.
            assertEquals(team, winner.getIntent().getIntExtra("result", 0));
        }
    }

    @Test
    public void mainMenuRestartsTheGameOrGoesHomeFromTheBoardAndTheWinnerScreen() {
        // The same checks run on the board and on a winner screen. Restart must start BoardScreen
        // and home must start HomeScreen, each after its toast.
        for (Activity screen : new Activity[] {board(), WinnerScreenTest.winner(1)}) {
            Screens.menu(screen, R.id.action_restart);
            assertEquals("restarting game", ShadowToast.getTextOfLatestToast());
            Screens.next(screen, BoardScreen.class);
            Screens.menu(screen, R.id.action_home);
            assertEquals("exiting to home", ShadowToast.getTextOfLatestToast());
            Screens.next(screen, HomeScreen.class);
        }
    }
}
