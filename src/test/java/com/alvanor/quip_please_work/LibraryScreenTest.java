/*
 * Tests LibraryScreen, which lists the stored words as buttons in LL and edits the "Words"
 * preferences through add and delete dialogs. library() opens it from a freshly seeded HomeScreen,
 * so each test starts with 70 words. save() and delete() work the dialogs, check that each one
 * closes, and return the toast or the question it showed.
 */
package com.alvanor.quip_please_work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LibraryScreenTest {

    static LibraryScreen library() {
        return Screens.fromHome(R.id.btn_library, LibraryScreen.class);
    }

    /**
     * The children of LL are Buttons, one per stored key, in the order of the keys.
     */
    static String listed(LibraryScreen library, int i) {
        return ((Button) library.LL.getChildAt(i)).getText().toString();
    }

    /** Types the word into the new_word dialog and saves it; returns the toast it left. */
    static String save(LibraryScreen library, String word) {
        Screens.menu(library, R.id.action_add);
        // The latest dialog is the one the add item has just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.NewWord)).setText(word);
        dialog.findViewById(R.id.btnsave).performClick();
        assertFalse(dialog.isShowing());
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the listed word at i and answers the delete_word dialog; returns its question. */
    static String delete(LibraryScreen library, int i, int answer) {
        library.LL.getChildAt(i).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String question = ((TextView) dialog.findViewById(R.id.tv)).getText().toString();
        // answer is R.id.btnYes or R.id.btnNo.
        dialog.findViewById(answer).performClick();
        assertFalse(dialog.isShowing());
        return question;
    }

    @Test
    public void listsEveryStoredWordInOrder() {
        LibraryScreen library = library();
        assertEquals(70, library.LL.getChildCount());
        for (int i = 0; i < 70; i++) {
            assertEquals(library.sp.getString(Integer.toString(i), ""), listed(library, i));
        }
    }

    @Test
    public void addRefusesAnEmptyOrStoredWordAndStoresANewOneInLowerCase() {
        LibraryScreen library = library();
        assertEquals("please add a FULL word", save(library, ""));
        // "Clock" is refused because the check ignores case and "clock" is stored at key "0".
        assertEquals("please add a NEW word", save(library, "Clock"));
        assertEquals(70, library.sp.getInt("size", 0));

        // A new word is lowercased and stored at the key equal to the old size, 70, and the size
        // grows to 71.
        save(library, "Lantern");
        assertEquals(71, library.sp.getInt("size", 0));
        assertEquals("lantern", library.sp.getString("70", ""));
        assertEquals("lantern", listed(library, 70));
    }

    @Test
    public void deleteRemovesTheWordWhileMoreThan25AreStoredAndNoKeepsIt() {
        LibraryScreen library = library();
        // Lowering only "size" makes the library read as its first 26 words. LoadWords rebuilds LL
        // from them.
        library.sp.edit().putInt("size", 26).apply();
        library.LoadWords();

        assertEquals("delete mountain?", delete(library, 2, R.id.btnNo));
        assertEquals(26, library.sp.getInt("size", 0));

        // Deleting index 2 moves each later word down one key. "state" lands at key 2, "banana" at
        // key 24, key 25 is removed and the size drops to 25.
        delete(library, 2, R.id.btnYes);
        assertEquals(25, library.sp.getInt("size", 0));
        assertEquals("state", library.sp.getString("2", ""));
        assertEquals("banana", library.sp.getString("24", ""));
        assertFalse(library.sp.contains("25"));
        assertEquals(25, library.LL.getChildCount());
        assertEquals("state", listed(library, 2));

        // At 25 words the yes answer is refused with a toast, and the stored words stay as they
        // were.
        delete(library, 0, R.id.btnYes);
        assertEquals("You must leave a minimum of 25 words.", ShadowToast.getTextOfLatestToast());
        assertEquals(25, library.sp.getInt("size", 0));
        assertEquals("clock", library.sp.getString("0", ""));
    }

    @Test
    public void theMenuGoesHome() {
        LibraryScreen library = library();
        Screens.menu(library, R.id.action_home);
        assertEquals("Exiting to home", ShadowToast.getTextOfLatestToast());
        Screens.next(library, HomeScreen.class);
    }
}
