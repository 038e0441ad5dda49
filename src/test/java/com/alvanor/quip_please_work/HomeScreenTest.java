/*
 * Checks HomeScreen's launch and buttons. The first launch seeds the "Words" preferences with 70
 * entries: "size" holds the count and keys "0", "1" and so on hold the words. A later launch
 * leaves an existing library untouched. btn_start opens BoardScreen and btn_library opens
 * LibraryScreen.
 */
package com.alvanor.quip_please_work;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void firstLaunchSeedsTheLibraryLaterLaunchesKeepItAndTheButtonsOpenTheScreens() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        assertEquals("Quip", home.getSupportActionBar().getTitle());
        SharedPreferences sp = home.getSharedPreferences("Words", Context.MODE_PRIVATE);
        assertEquals(70, sp.getInt("size", 0));
        assertEquals("clock", sp.getString("0", ""));

        // apply() updates the in-memory preferences at once, so the second launch sees size 30 and
        // "lantern". If that launch seeded the library again, both of the assertions below would
        // fail.
        sp.edit().putInt("size", 30).putString("0", "lantern").apply();
        home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        assertEquals(30, sp.getInt("size", 0));
        assertEquals("lantern", sp.getString("0", ""));

        home.findViewById(R.id.btn_start).performClick();
        Screens.next(home, BoardScreen.class);
        home.findViewById(R.id.btn_library).performClick();
        Screens.next(home, LibraryScreen.class);
    }
}
