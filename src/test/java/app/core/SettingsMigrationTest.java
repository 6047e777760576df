/*
 * Checks the settings migrations that AppContext.migrate runs over the shared preferences, with
 * each test starting from cleared preferences. startGraph builds the AppContext, reads how many
 * migrations the application start has already counted, then wipes the preferences, so migrate
 * sees either a first start or whatever older keys a test writes. All keys share the KEY prefix.
 * The tests cover moving the old country value only once, a first start changing nothing, the
 * upgrade steps rewriting preferences and deleting the old themes file, and carrying over the
 * analytics choice only under the first terms.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsMigrationTest {
    private static final String KEY = "dralalio.launcher.key.";
    private final Context context = RuntimeEnvironment.getApplication();
    private AppContext app;
    private SharedPreferences prefs;
    private int doneAtStart;

    @Before
    public void startGraph() {
        // Steps 1 and 3 read the terms and the flag set from the running application's graph.
        app = new AppContext(context);
        prefs = app.prefs;
        // This is read before the wipe, because the count left by the application start is lost
        // once the preferences are cleared.
        doneAtStart = prefs.getInt(KEY + "SETTINGS_MIGRATIONS_DONE", 0);
        // commit rather than apply, so the wipe is finished before migrate reads the preferences.
        prefs.edit().clear().commit();
    }

    @Test
    public void oldValueMovesOnceAndNotTwice() {
        prefs.edit().putString(KEY + "GOOGLE_PLAY_COUNTRY", "DE").commit();
        app.migrate();
        // The old value moves into the new key with extra fields joined by |, and the old key is
        // removed.
        assertTrue(prefs.getString(KEY + "USER_COUNTRY", "").startsWith("DE|google_play_services|"));
        assertFalse(prefs.contains(KEY + "GOOGLE_PLAY_COUNTRY"));

        prefs.edit().putString(KEY + "GOOGLE_PLAY_COUNTRY", "FR").commit();
        // A second migrate leaves the new key at DE and the re-added old key in place, so the move
        // happens only once.
        app.migrate();
        assertTrue(prefs.getString(KEY + "USER_COUNTRY", "").startsWith("DE|"));
        assertEquals("FR", prefs.getString(KEY + "GOOGLE_PLAY_COUNTRY", null));
    }

    @Test
    public void applicationStartRanThemAndAFirstStartHasNothingToUpgrade() {
        // The application start already ran every step, leaving the counter at 9.
        assertEquals(9, doneAtStart);
        app.migrate();
        // With the preferences wiped, migrate treats this as a first start: it writes no changelog
        // version, and the counter still ends at 9.
        assertFalse(prefs.contains(KEY + "CHANGELOG_VERSION_CODE"));
        assertEquals(9, prefs.getInt(KEY + "SETTINGS_MIGRATIONS_DONE", 0));
    }

    @Test
    public void upgradeStepsRewriteTheirPreferencesAndFiles() throws Exception {
        // An old themes file under the app's files directory, which one upgrade step deletes.
        File themes = new File(context.getFilesDir(), "nutheming");
        themes.mkdirs();
        new File(themes, "themes.json").createNewFile();
        prefs.edit().putString(KEY + "GOOGLE_PLAY_COUNTRY", "not a country").putBoolean(KEY + "ANALYTICS", true)
                .putString(KEY + "CHANGELOG_VERSION_CODE", "old").putBoolean(KEY + "LIMIT_MOST_USED_APPS", true).commit();
        app.migrate();
        // A stored value that is not a country is dropped instead of moved, so neither key
        // remains.
        assertFalse(prefs.contains(KEY + "USER_COUNTRY"));
        assertFalse(prefs.contains(KEY + "GOOGLE_PLAY_COUNTRY"));
        assertTrue(prefs.getBoolean(KEY + "ANALYTICS_ENABLED_PRE_TERMS_V2", false));
        assertFalse(themes.exists());
        assertFalse(prefs.getBoolean(KEY + "N_SHORTCUTS_INITIALIZED", true));
        // The old string value is replaced by the integer 156.
        assertEquals(156, prefs.getInt(KEY + "CHANGELOG_VERSION_CODE", 0));
        assertTrue(prefs.getBoolean(KEY + "NEW_YEAR_SPECIAL", false));
        // LIMIT_MOST_USED_APPS set to true ends as SHOW_MOST_USED_APPS false, and the old key is
        // gone.
        assertFalse(prefs.getBoolean(KEY + "SHOW_MOST_USED_APPS", true));
        assertNull(prefs.getAll().get(KEY + "LIMIT_MOST_USED_APPS"));
    }

    @Test
    public void analyticsChoiceIsKeptOnlyOnTheFirstTerms() {
        // With the second terms already accepted, the analytics flag is not copied to the
        // pre-terms key.
        prefs.edit().putInt(KEY + "TERMS_ACCEPTED_VERSION", TermsVersion.V2.code).putBoolean(KEY + "ANALYTICS", true).commit();
        app.migrate();
        assertFalse(prefs.contains(KEY + "ANALYTICS_ENABLED_PRE_TERMS_V2"));
    }
}
