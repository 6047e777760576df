/*
 * Checks that HomeActivity keeps a system-state key in the default SharedPreferences and rewrites
 * it, along with the clock text, when the locale changes. The first test compares the stored value
 * with buildSystemStateKey before and after switching both the resource qualifiers and the default
 * Locale and broadcasting ACTION_LOCALE_CHANGED. The second test writes the key by hand, so it can
 * show that other actions and an unchanged state leave the stored value alone.
 */
package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivitySystemStateTest {
    private static final String KEY = "dralalio.launcher.key.SYSTEM_STATE";

    @Test
    public void aLocaleChangeRefreshesTheClockAndStoresTheNewState() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(home);
        String first = prefs.getString(KEY, null);
        assertEquals(home.systemState.buildSystemStateKey(), first);

        // Both the qualifiers and Locale.getDefault change before the broadcast, so the key and
        // the date format both see German when it is handled.
        RuntimeEnvironment.setQualifiers("de-rDE");
        Locale.setDefault(Locale.GERMANY);
        home.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();

        String second = prefs.getString(KEY, null);
        assertNotEquals(first, second);
        assertEquals(home.systemState.buildSystemStateKey(), second);
        // The first clock segment must be today's full weekday name, which is formatted here the
        // same way for comparison.
        assertEquals(new java.text.SimpleDateFormat("EEEE", Locale.GERMANY).format(new java.util.Date()),
                home.clock.getInnerTextSegments().get(0).text);
    }

    @Test
    public void otherBroadcastsAndAnUnchangedStateLeaveTheStoredKey() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(home);
        prefs.edit().putString(KEY, "stale").apply();
        // The handler is called directly with a time zone action, and the planted value stays as
        // it was.
        home.systemState.onIntentReceived(new Intent(Intent.ACTION_TIMEZONE_CHANGED), Intent.ACTION_TIMEZONE_CHANGED);
        assertEquals("stale", prefs.getString(KEY, null));

        prefs.edit().putString(KEY, home.systemState.buildSystemStateKey()).apply();
        // The stored key already matches the current state, so the refresh is expected to leave it
        // equal.
        home.systemState.refreshSystemState();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.systemState.buildSystemStateKey(), prefs.getString(KEY, null));
    }
}
