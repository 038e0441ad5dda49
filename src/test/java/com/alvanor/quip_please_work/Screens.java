package com.alvanor.quip_please_work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import org.robolectric.Robolectric;

/** Starts the screens the way the app does: from the intent that the previous screen started. */
class Screens {

    /** Launches HomeScreen, which seeds the library, and taps its button. */
    static <T extends Activity> T fromHome(int button, Class<T> screen) {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.findViewById(button).performClick();
        return next(home, screen);
    }

    /** Sets up the activity that {@code from} started last, which must be a {@code screen}. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Selects a menu item through AppCompat's action bar, as a user's tap does. */
    static void menu(Activity activity, int item) {
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar bar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        bar.getMenu().performIdentifierAction(item, 0);
    }
}
