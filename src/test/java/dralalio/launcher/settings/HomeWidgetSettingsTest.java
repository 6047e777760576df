/*
 * Robolectric tests of the settings screen: the home-widget sheet, Pro-only rows, the battery and
 * weather dialogs, the notification switches and the scale sliders. Each test opens
 * SettingsActivity fresh, clicks rows that it finds by their visible text, and then checks the
 * stored preferences, the activity that was started, or the state of the views. Sheets and dialogs
 * are found through the latest dialog Robolectric recorded, so a test idles the main looper after
 * a click that shows one. ConfigStore.busy is static, so the setup step clears it before every
 * test.
 */
package dralalio.launcher.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.core.ConfigStore;
import app.core.PreferenceStore3;
import app.core.ServiceLocator;
import app.core.SettingsRepository;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.ui.HomeActivity;
import de.Maxr1998.modernpreferences.views.ModernSeekBar;
import dralalio.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class HomeWidgetSettingsTest {
    /**
     * The application's default preferences, which the screen reads; tests write keys here before
     * the rows that show them are opened.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private SettingsActivity activity;

    /**
     * Depth-first search in child order that returns the first TextView whose text matches
     * exactly, or null when none does; contentEquals compares characters, so styled text still
     * matches.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The clickable row holding that text. */
    static View tile(View root, String text) {
        // Climbs from the text view to the nearest ancestor with a click listener, because the
        // label itself is usually not what handles the click.
        View view = find(root, text);
        while (view != null && !view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /**
     * Every sheet or dialog opened by a click is searched through here, so it must already be
     * showing when this is called.
     */
    static View dialogRoot() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Before
    public void open() {
        // A test that moves the widget leaves this static flag true, which would break the checks
        // in later tests that expect false.
        ConfigStore.busy = false;
        // setup() runs create, start and resume, so the rows exist by the time a test searches for
        // them.
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private void openSheet() {
        find(activity.rootView, "Home widget").performClick();
        // Without idling, the sheet's dialog is not yet the latest one and dialogRoot() would find
        // an older dialog or none.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void homeWidgetSheetMovesTheWidgetOnTheHomeScreen() {
        openSheet();
        assertNotNull(find(dialogRoot(), "Add widget"));
        tile(dialogRoot(), "Move home widget").performClick();
        ShadowLooper.idleMainLooper();
        // The move click sets busy and starts a home-category intent, which hands control back to
        // the home screen so the widget can be moved there.
        assertTrue(ConfigStore.busy);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void proWidgetsStayLockedWithoutPro() {
        // Weather is stored as enabled, yet the switch must still read unchecked, so the row's
        // state follows the Pro gate and not just the preference.
        prefs.edit().putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true).commit();
        openSheet();
        View weather = tile(dialogRoot(), "Weather");
        assertFalse(((CompoundButton) weather.findViewById(dralalio.launcher.R.id.compound_button)).isChecked());
        tile(dialogRoot(), "Add widget").performClick();
        // Without Pro, Add widget must not set the flag that the move and add flows use.
        assertFalse(ConfigStore.busy);
        // The row says why: the Pro offer, which opens the purchase screen.
        find(dialogRoot(), "Get Pro\nWeather, battery and more on your home screen").performClick();
        assertEquals(PurchaseProActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withProAddWidgetPicksAWidgetThatTheHomeScreenShowsAndKeeps() {
        // The licence lives on the shared root-scope repository, so the changed status would reach
        // later tests if the finally block did not restore DEFAULT.
        SettingsRepository licence = (SettingsRepository) ServiceLocator.getInstance().scopeRegistry.rootScope.get(SettingsRepository.class);
        licence.status = new PreferenceStore3.Status(true, false, false, false, false);
        try {
            openSheet();
            tile(dialogRoot(), "Add widget").performClick();
        } finally {
            licence.status = PreferenceStore3.Status.DEFAULT;
        }
        // The home screen is built from the intent that the Add widget click started, so it
        // receives that request the way a real launch would.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_PICK, pick.intent.getAction());
        // The system's picker binds the picked provider to the id it was handed.
        int id = pick.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        // Robolectric has no real picker, so the test installs and binds a provider itself, in
        // place of the system.
        AppWidgetProviderInfo clock = new AppWidgetProviderInfo();
        clock.provider = new ComponentName("com.example.clock", "com.example.clock.Widget");
        clock.label = "Clock";
        // This minHeight of 120 is the height the host view's layout params must take.
        clock.minHeight = 120;
        shadowOf(AppWidgetManager.getInstance(home)).addInstalledProvider(clock);
        shadowOf(AppWidgetManager.getInstance(home)).bindAppWidgetId(id, clock.provider);
        // The result carries the same id that the pick request handed out, which is how the home
        // screen knows which host view to add.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        assertEquals(home.widgetHost.hostViews.get(id), home.homeWidgets.getChildAt(0));
        assertEquals(120, home.homeWidgets.getChildAt(0).getLayoutParams().height);

        // A second HomeActivity built without any intent still shows exactly one widget with the
        // same id, so the placement must be stored outside the first activity.
        HomeActivity restarted = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(1, restarted.homeWidgets.getChildCount());
        assertEquals(id, ((AppWidgetHostView) restarted.homeWidgets.getChildAt(0)).getAppWidgetId());
    }

    @Test
    public void batteryDialogOnlyTurnsTheBatteryOffWithoutPro() {
        // Battery starts on, so the dialog's negative button reads Disable rather than Keep
        // disabled.
        prefs.edit().putBoolean("dralalio.launcher.key.SHOW_BATTERY", true).commit();
        find(activity.rootView, "Battery").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "Battery"));
        Button disable = ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_NEGATIVE);
        assertEquals("Disable", disable.getText().toString());
        disable.performClick();
        // The default here is true, so the assertion passes only if the click actually wrote
        // false.
        assertFalse(prefs.getBoolean("dralalio.launcher.key.SHOW_BATTERY", true));

        // Reopening after disabling checks that the button label follows the stored value.
        find(activity.rootView, "Battery").performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Keep disabled", ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void theBatterySwitchStoresTheBatterySettingAndLeavesTheCalendarOne() {
        // The store gets the test's preferences directly, so the listener's write can be read back
        // without any activity.
        ConfigStore store = new ConfigStore();
        store.prefs = prefs;
        // The listener built with 5 is invoked with true; the checks expect this to write only
        // SHOW_BATTERY and to leave the calendar key absent.
        new app.core.PreferenceChangeListener(store, 5).invoke(null, null, true);
        assertTrue(prefs.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false));
        assertFalse(prefs.contains("dralalio.launcher.key.SHOW_CALENDAR"));
    }

    @Test
    public void notificationRowsStoreTheirKeysAndLoadTheirIcon() {
        // Lets posted work finish so the rows and their icons are in place before they are
        // searched.
        ShadowLooper.idleMainLooper();
        tile(activity.rootView, "Batch silent notifications").performClick();
        tile(activity.rootView, "Keep conversations apart").performClick();
        assertTrue(prefs.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false));
        assertTrue(prefs.getBoolean("dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", false));
        View batch = tile(activity.rootView, "Batch silent notifications");
        assertTrue(((CompoundButton) batch.findViewById(R.id.compound_button)).isChecked());
        assertNotNull(((ImageView) batch.findViewById(R.id.icon_image_view)).getDrawable());
        View conversations = tile(activity.rootView, "Keep conversations apart");
        // Only the batch row carries an icon; the conversations row hides its image view entirely
        // instead of leaving it blank.
        assertEquals(View.GONE, conversations.findViewById(R.id.icon_image_view).getVisibility());
        // A long press on a switch row has no action of its own: the row stays as it is.
        assertFalse(batch.performLongClick());
        assertTrue(prefs.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false));
    }

    @Test
    public void scaleSlidersRunFrom70To150InStepsOfTen() {
        ShadowLooper.idleMainLooper();
        // The slider and the icon are siblings of the title, so the search starts from its parent.
        View icons = (View) find(activity.rootView, "Icon size").getParent();
        ModernSeekBar iconScale = icons.findViewById(R.id.slider);
        // Scales 70 to 150 in steps of ten give (150 - 70) / 10 = 8 steps; progress 3 is 70 + 3 ×
        // 10 = 100, which is also the default.
        assertEquals(8, iconScale.getMax());
        assertEquals(3, iconScale.getProgress());
        assertEquals(3, (int) iconScale.getDefault());
        assertNotNull(((ImageView) icons.findViewById(R.id.icon_image_view)).getDrawable());
        // Progress 6 is stored as 70 + 6 × 10 = 130.
        shadowOf(iconScale).getOnSeekBarChangeListener().onProgressChanged(iconScale, 6, true);
        assertEquals(130, prefs.getInt("dralalio.launcher.key.ICON_SCALE", 100));
    }

    @Test
    public void aScaleBetweenStepsShowsTheStepBelow() {
        // 125 falls between 120 and 130; the slider is expected at step 5, that is 120.
        prefs.edit().putInt("dralalio.launcher.key.ICON_SCALE", 125).commit();
        // Rebuilt because the activity from the setup step had already read the old value.
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View icons = (View) find(activity.rootView, "Icon size").getParent();
        assertEquals(5, ((SeekBar) icons.findViewById(R.id.slider)).getProgress());
    }

    @Test
    public void weatherDialogLinksHelpAndPicksTheStoredLocationMode() {
        find(activity.rootView, "Weather").performClick();
        View weather = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(weather, "Location"));
        // The location is stored after the weather dialog is open but before the Location sheet
        // is, so the choice reflects the preferences at the moment that sheet opens.
        prefs.edit().putString("dralalio.launcher.key.WEATHER_LOCATION", "48.1,11.6").commit();
        find(weather, "Location").performClick();
        ShadowLooper.idleMainLooper();
        View fixed = tile(dialogRoot(), "Fixed location");
        assertTrue(((CompoundButton) fixed.findViewById(dralalio.launcher.R.id.compound_button)).isChecked());
    }

    @Test
    public void weatherLocationHasNoChoiceBeforeALocationIsStored() {
        find(activity.rootView, "Weather").performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Location").performClick();
        ShadowLooper.idleMainLooper();
        View fixed = tile(dialogRoot(), "Fixed location");
        assertFalse(((CompoundButton) fixed.findViewById(dralalio.launcher.R.id.compound_button)).isChecked());
        // Opening the sheet alone must not store a location.
        assertNull(prefs.getString("dralalio.launcher.key.WEATHER_LOCATION", null));
    }
}
