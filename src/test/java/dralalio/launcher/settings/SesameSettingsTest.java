/*
 * Tests the settings dialog for the integration stored under SESAME_INTEGRATION_ENABLED. open()
 * builds a fresh settings activity and clicks the integration row, so each dialog reflects the
 * current state. The state depends on three things: whether the other app's launcher activity is
 * registered, whether this app's accessibility service is listed as enabled, and the stored flag.
 */
package dralalio.launcher.settings;

import static dralalio.launcher.settings.HomeWidgetSettingsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SesameSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * The latest dialog is taken to be the one the row click showed.
     */
    private AlertDialog open() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        find(activity.rootView, app.getString(dralalio.launcher.R.string.pref_sesame_integration)).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Reads a dialog button's text, by which the tests tell the dialog's states apart.
     */
    private static String label(AlertDialog dialog, int which) {
        return dialog.getButton(which).getText().toString();
    }

    @Test
    public void withoutSesameTheDialogOnlyExplains() {
        AlertDialog dialog = open();
        assertEquals(app.getString(dralalio.launcher.R.string.button_learn_more), label(dialog, Dialog.BUTTON_POSITIVE));
        assertEquals(app.getString(dralalio.launcher.R.string.button_keep_disabled), label(dialog, Dialog.BUTTON_NEGATIVE));
        // Keeping it disabled writes nothing that turns the flag on.
        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        assertFalse(prefs.getBoolean("dralalio.launcher.key.SESAME_INTEGRATION_ENABLED", false));
    }

    @Test
    public void withSesameTheIntegrationIsTurnedOnOnceTheServiceRuns() {
        ComponentName sesame = new ComponentName("ninja.sesame.app.edge", "ninja.sesame.app.edge.Main");
        // Registering a launcher activity for the package makes the other app look installed to
        // the package manager.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(sesame);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(sesame,
                new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
        AlertDialog dialog = open();
        // While this app's accessibility service is not enabled, the positive button opens the
        // accessibility settings and leaves the flag off.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(prefs.getBoolean("dralalio.launcher.key.SESAME_INTEGRATION_ENABLED", false));

        // Listing this app's service in the secure enabled-services setting is what lets the next
        // dialog offer to enable the integration.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/app.core.LauncherAccessibilityService");
        dialog = open();
        assertEquals(app.getString(dralalio.launcher.R.string.button_enable), label(dialog, Dialog.BUTTON_POSITIVE));
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertTrue(prefs.getBoolean("dralalio.launcher.key.SESAME_INTEGRATION_ENABLED", false));
        dialog = open();
        assertEquals(app.getString(dralalio.launcher.R.string.button_keep_enabled), label(dialog, Dialog.BUTTON_POSITIVE));
        assertEquals(app.getString(dralalio.launcher.R.string.button_disable), label(dialog, Dialog.BUTTON_NEGATIVE));
        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        // The default of true means only a stored false passes, so disabling must write the flag.
        assertFalse(prefs.getBoolean("dralalio.launcher.key.SESAME_INTEGRATION_ENABLED", true));
    }
}
