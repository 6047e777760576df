/*
 * Tests settings switches and dialogs that depend on a permission, a service or a valid input.
 * Each test gets a settings activity built in @Before, and reaches the app's shared object graph
 * through the ServiceLocator root scope. Switch rows are toggled with setChecked; the tests then
 * check whether the switch stays on, what the preference holds and which system screen was
 * started. State written into the graph persists across tests, so @After resets the licence
 * status.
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
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.core.CacheController;
import app.core.LockScreenState;
import app.core.PreferenceStore3;
import app.core.ServiceLocator;
import app.core.SettingsFragment;
import app.core.SettingsHost;
import app.core.SettingsRepository;
import app.core.SettingsViewModel;
import app.core.TypeKey;

@RunWith(RobolectricTestRunner.class)
public class SettingsChecksTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private SettingsActivity activity;

    /**
     * Looks up the single instance of a type in the root scope, the same object the activity uses.
     */
    private static Object graph(Class<?> type) {
        return ServiceLocator.getInstance().scopeRegistry.rootScope.get(TypeKey.of(type), null, null);
    }

    @Before
    public void open() {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Collects TextInputLayouts in view-tree order without looking inside them; the weather test
     * relies on that order to tell latitude from longitude.
     */
    private static void collect(View view, java.util.List<TextInputLayout> out) {
        if (view instanceof TextInputLayout) out.add((TextInputLayout) view);
        else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The graph outlives the test: the licence goes back to the one the app starts with. */
    @After
    public void unpaid() {
        ((SettingsRepository) graph(SettingsRepository.class)).status = PreferenceStore3.Status.DEFAULT;
    }

    private SettingsHost host() {
        // The host is reached through the activity's view model, so it is the one the activity's
        // rows act on.
        return ((SettingsViewModel) activity.viewModelLazy.getValue()).navigatorProvider.host;
    }

    private CompoundButton switchRow(String title) {
        return (CompoundButton) find(activity.rootView, title);
    }

    @Test
    public void notificationDotsNeedNotificationAccess() {
        // Without listener access the switch snaps back off, nothing is stored and the
        // notification-listener settings open.
        switchRow("Notification dots").setChecked(true);
        assertFalse(switchRow("Notification dots").isChecked());
        assertFalse(prefs.getBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", false));
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Listing this app's listener in the secure setting grants access, so the same toggle is
        // kept.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/app.core.NotificationListener");
        switchRow("Notification dots").setChecked(true);
        assertTrue(prefs.getBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", false));
    }

    @Test
    public void lockingNeedsTheAccessibilityServiceTurnedOnAfterItsDisclosure() {
        // A controller is kept so the test can drive the activity through stop and resume later;
        // it replaces the activity from @Before.
        org.robolectric.android.controller.ActivityController<SettingsActivity> settings =
                Robolectric.buildActivity(SettingsActivity.class).setup();
        activity = settings.get();
        switchRow("Double tap to lock").setChecked(true);
        ShadowLooper.idleMainLooper();
        assertFalse(switchRow("Double tap to lock").isChecked());
        AlertDialog disclosure = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(find(disclosure.getWindow().getDecorView(), "Accessibility service"));
        // Until the disclosure is accepted, no settings screen opens.
        assertNull(shadowOf(app).getNextStartedActivity());
        disclosure.getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(prefs.getBoolean("dralalio.launcher.key.ACCESSIBILITY_DISCLOSURE_ACCEPTED", false));
        // Accepted once: the next try goes to the accessibility settings at once.
        switchRow("Double tap to lock").setChecked(true);
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // Opening the accessibility settings alone does not turn the row on.
        assertFalse(prefs.getBoolean("dralalio.launcher.key.DOUBLE_TAP_TO_LOCK", false));

        // Back from the accessibility settings with the service on, the row turns on.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/app.core.LauncherAccessibilityService");
        // Going through restart and resume makes the activity look at the service's state again
        // before the switch is toggled.
        settings.pause().stop().restart().start().resume();
        switchRow("Double tap to lock").setChecked(true);
        assertTrue(switchRow("Double tap to lock").isChecked());
        assertTrue(prefs.getBoolean("dralalio.launcher.key.DOUBLE_TAP_TO_LOCK", false));
    }

    @Test
    public void lockingIsRefusedWhereItIsNotSupported() {
        // Below Android 9, which has no lock action for the service.
        ((LockScreenState) host().lockScreenState).showDialog = false;
        switchRow("Double tap to lock").setChecked(true);
        assertFalse(switchRow("Double tap to lock").isChecked());
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Lock screen unavailable"));
        assertFalse(prefs.getBoolean("dralalio.launcher.key.DOUBLE_TAP_TO_LOCK", false));
    }

    @Test
    public void clearCacheEmptiesTheSettingsCacheAndSessions() {
        SettingsFragment fragment = (SettingsFragment) graph(SettingsFragment.class);
        CacheController cache = host().cache;
        // One entry goes into each store so that emptiness afterwards shows that the click cleared
        // it.
        fragment.cache.put("apps", "cached");
        cache.sessions.add("session");
        find(activity.rootView, "Clear cache").performClick();
        assertTrue(fragment.cache.isEmpty());
        assertTrue(cache.sessions.isEmpty());
    }

    @Test
    public void fixedWeatherLocationTakesOnlyValidCoordinates() {
        ((SettingsRepository) graph(SettingsRepository.class)).status = new PreferenceStore3.Status(true, false, false, false, false);
        prefs.edit().putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true).commit();
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        find(activity.rootView, "Weather").performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Fixed location").performClick();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        View root = form.getWindow().getDecorView();
        java.util.List<TextInputLayout> fields = new java.util.ArrayList<>();
        collect(root, fields);
        TextInputLayout latitude = fields.get(0);
        TextInputLayout longitude = fields.get(1);
        // Text that is not a number puts an error on its own field only, and the form stays open
        // after the positive click.
        latitude.getEditText().setText("north");
        longitude.getEditText().setText("11.5");
        form.getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(latitude.getError());
        assertNull(longitude.getError());
        assertTrue(form.isShowing());

        // With both fields holding numbers, the positive click closes the form.
        latitude.getEditText().setText("48.25");
        form.getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(form.isShowing());
    }
}
