/*
 * Tests the picker for the leisure apps that the usage breaker watches, reached from the settings
 * sheet. Each test opens settings, clicks through the breaker sheet to the picker, and ticks or
 * leaves the app boxes. It then confirms and checks the preferences, the join prompt and whether
 * the picker finishes. The tests share the default preferences: the breaker flag and the prompt's
 * dismissal time change which path a confirm takes.
 */
package dralalio.launcher.settings;

import static dralalio.launcher.settings.HomeWidgetSettingsTest.dialogRoot;
import static dralalio.launcher.settings.HomeWidgetSettingsTest.find;
import static dralalio.launcher.settings.HomeWidgetSettingsTest.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.core.AccountAction;
import app.core.AppEntry;
import app.core.InstalledAppAction;
import dralalio.launcher.InstalledApps;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

@RunWith(RobolectricTestRunner.class)
public class LeisureAppsTest {
    /**
     * Preference key for the usage breaker's on/off flag.
     */
    private static final String BREAKER = "dralalio.launcher.key.ENABLE_USAGE_BREAKER";
    /**
     * Preference key for when the join prompt was last turned down; a value set here keeps the
     * prompt from showing.
     */
    private static final String DISMISSED = "dralalio.launcher.key.WELLBEING_INITIATIVE_JOIN_PROMPT_DISMISSED_TIMESTAMP";
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Installs an app by its label, then marks its package info as a game in the shadow package
     * manager, because the picker offers installed apps only when they are games.
     */
    private static String installGame(String label) throws Exception {
        String pkg = InstalledApps.install(label);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg)
                .applicationInfo.category = ApplicationInfo.CATEGORY_GAME;
        return pkg;
    }

    /** Settings, the usage-breaker sheet, its leisure-apps row: the picker it starts. */
    private AppSelectionActivity openPicker() {
        // A fresh settings activity is built for each call, so the sheet reflects the preferences
        // as they are now.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        find(settings.rootView, "Usage breaker").performClick();
        // Idling lets the posted work that shows the sheet run before dialogRoot() looks for its
        // tiles; the same holds after the tile click.
        ShadowLooper.idleMainLooper();
        tile(dialogRoot(), "Select leisure apps").performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(settings).getNextStartedActivity();
        // The picker is built from the exact intent settings started, so it receives whatever
        // extras settings put on it.
        AppSelectionActivity picker = Robolectric.buildActivity(AppSelectionActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return picker;
    }

    private static void confirm(AppSelectionActivity picker) {
        // Clicking the picker's positive button commits the ticked boxes; idling then runs what
        // that click posted, such as the join prompt.
        picker.findViewById(dralalio.launcher.R.id.button_positive).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Only the latest dialog is checked, so this is true whenever that one is a showing
     * AlertDialog.
     */
    private static boolean promptShown() {
        return ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void pickedGameIsKeptAfterJoiningFromTheSettingsSheet() throws Exception {
        String chess = installGame("Chess");
        InstalledApps.install("Maps");
        AppSelectionActivity picker = openPicker();
        CheckBox box = (CheckBox) find(picker.getWindow().getDecorView(), "Chess");
        // Maps is installed but not marked as a game, so the picker has no row for it.
        assertNull(find(picker.getWindow().getDecorView(), "Maps"));
        box.setChecked(true);
        confirm(picker);
        // Not joined and never dismissed: the join prompt comes first.
        assertNotNull(find(dialogRoot(), "Count me in"));
        find(dialogRoot(), "Count me in").performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(prefs.getBoolean("dralalio.launcher.key.WELLBEING_INITIATIVE_JOINED", false));
        // The selection is stored only after the prompt is answered, as exactly the one package
        // that was ticked.
        assertEquals(Collections.singleton(chess), prefs.getStringSet("dralalio.launcher.key.APP_SELECTION_1", null));
        assertTrue(picker.isFinishing());
    }

    /** The usage-breaker sheet's leisure-apps row, as the settings show it. */
    private static String sheetSummary() {
        // Building the activity and opening the breaker sheet again makes the summary reflect the
        // confirmed choice and the current breaker flag.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        find(settings.rootView, "Usage breaker").performClick();
        ShadowLooper.idleMainLooper();
        return ((android.widget.TextView) tile(dialogRoot(), "Select leisure apps")
                .findViewById(dralalio.launcher.R.id.secondary_text_view)).getText().toString();
    }

    @Test
    public void theSheetNamesTheConfirmedAppsWhileTheBreakerIsOn() throws Exception {
        installGame("Chess");
        // A dismissal time of now keeps the join prompt away, so confirming saves the choice
        // directly.
        prefs.edit().putLong(DISMISSED, System.currentTimeMillis()).commit();
        AppSelectionActivity picker = openPicker();
        ((CheckBox) find(picker.getWindow().getDecorView(), "Chess")).setChecked(true);
        confirm(picker);
        // With the breaker off, the summary counts zero apps even though Chess was confirmed.
        assertEquals("0 apps selected · Apps that interrupt you", sheetSummary());
        // This clicks the enable tile on the sheet that sheetSummary left open; reading the
        // summary again shows the saved Chess selection by name.
        tile(dialogRoot(), "enabled").performClick();
        assertEquals("1 app selected: Chess · Apps that interrupt you", sheetSummary());
    }

    @Test
    public void nothingPickedTurnsTheBreakerOffWithoutPrompt() throws Exception {
        prefs.edit().putBoolean(BREAKER, true).commit();
        AppSelectionActivity picker = openPicker();
        confirm(picker);
        // The default of true means this passes only if an explicit false was written, not if the
        // key was removed.
        assertFalse(prefs.getBoolean(BREAKER, true));
        assertFalse(promptShown());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void refusedPromptWaitsAYear() throws Exception {
        installGame("Chess");
        AppSelectionActivity picker = openPicker();
        ((CheckBox) find(picker.getWindow().getDecorView(), "Chess")).setChecked(true);
        confirm(picker);
        find(dialogRoot(), "No, thanks").performClick();
        ShadowLooper.idleMainLooper();
        // "No, thanks" stores a dismissal time greater than zero.
        assertTrue(prefs.getLong(DISMISSED, 0) > 0);
        assertTrue(picker.isFinishing());
        // On a second pass the stored dismissal time keeps the prompt away.
        AppSelectionActivity again = openPicker();
        confirm(again);
        assertFalse(promptShown());
        assertTrue(again.isFinishing());
    }

    @Test
    public void backReturnsToSettingsOnlyWithTheBreakerOn() throws Exception {
        AppSelectionActivity off = openPicker();
        // handleBack returns false while the breaker is off, which leaves back to the default
        // handling.
        assertFalse(off.handleBack());
        prefs.edit().putBoolean(BREAKER, true).commit();
        AppSelectionActivity on = openPicker();
        assertTrue(on.handleBack());
        assertTrue(on.isFinishing());
        // With the breaker on, back finishes the picker and starts SettingsActivity again.
        assertEquals(SettingsActivity.class.getName(), shadowOf(on).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyLaunchableShownGamesAndListedAppsAreOffered() throws Exception {
        installGame("Chess");
        AppSelectionActivity picker = openPicker();
        // These entries differ only in package, label and the fifth constructor value; the two
        // with a non-zero value there are the ones isAppAllowed rejects.
        List<AccountAction> apps = Arrays.asList(
                new InstalledAppAction(new AppEntry("com.whatsapp", "Main", 0, "Chat", 0, 0)),
                new InstalledAppAction(new AppEntry("com.example.chess", "Main", 0, "Chess", 0, 0)),
                new InstalledAppAction(new AppEntry("com.example.notes", "Main", 0, "Notes", 0, 0)),
                new InstalledAppAction(new AppEntry("com.twitter.android", "Main", 0, "Birds", 0x200, 0)),
                new InstalledAppAction(new AppEntry("com.tumblr", "Main", 0, "Blog", 0x100, 0)));
        List<String> allowed = new ArrayList<>();
        for (AccountAction a : apps) if (picker.page.isAppAllowed(a)) allowed.add(a.label);
        assertEquals(Arrays.asList("Chat", "Chess", "Notes"), allowed);
        // filterAllowedApps is a suspend function. runBlocking on the unconfined dispatcher calls
        // it from Java, and the lambda hands it the continuation c.
        List<?> offered = BuildersKt.runBlocking(Dispatchers.getUnconfined(),
                (scope, c) -> picker.page.filterAllowedApps(new ArrayList<>(apps.subList(0, 3)), c));
        // Notes passes isAppAllowed but is dropped here, so filtering applies a further test
        // beyond isAppAllowed.
        assertEquals(2, offered.size());
        assertEquals("Chat", ((AccountAction) offered.get(0)).label);
        assertEquals("Chess", ((AccountAction) offered.get(1)).label);
    }
}
