/*
 * Tests SettingsActivity's navigation, orientation, About rows and theme. row() finds the first
 * text view with a given text anywhere in a view tree, and open() starts the activity through its
 * static start method. The tests click rows, press back through the dispatcher, or change
 * preferences, and then read the activity's state.
 */
package dralalio.launcher.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import dralalio.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Depth-first, children in order, so the first match in layout order wins; contentEquals
     * compares against any CharSequence, including styled text.
     */
    private static View row(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private SettingsActivity open() {
        // start() only records the intent on the shadow application; the activity is then built
        // from that intent so it sees the same extras.
        SettingsActivity.start(app, null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
    }

    @Test
    public void opensOnItsRootScreenAndBackWalksTheNavigationThenCloses() {
        SettingsActivity activity = open();
        // The settings lock rotation with NOSENSOR by default.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR, activity.getRequestedOrientation());
        row(activity.rootView, "About").performClick();
        assertNotNull(row(activity.rootView, "Discord"));
        // The first back leaves the About screen for the root without finishing the activity; only
        // back on the root finishes it.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        assertNotNull(row(activity.rootView, "About"));
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void turningOnLandscapeUnlocksTheOrientation() {
        SettingsActivity activity = open();
        // The preference is changed after the activity is set up, so the activity has to react to
        // the change while running for the orientation to update.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE", true).commit();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    }

    @Test
    public void aboutRowsOpenTheLinksAndRatingWithoutAStoreToasts() {
        SettingsActivity activity = open();
        row(activity.rootView, "About").performClick();
        // A link row starts ACTION_VIEW with the URI from its string resource.
        row(activity.rootView, "Telegram").performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse(app.getString(R.string.telegram_discussion_group_link)), link.getData());
        // With no store app to handle the rating intent, a toast reports the app as unavailable.
        row(activity.rootView, "Rate the app").performClick();
        assertEquals(app.getString(R.string.error_app_not_available), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blackThemeIsAppliedWhenChosen() {
        // The preference is written before the activity is built, because the theme is chosen as
        // the activity is created.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("use_black_as_dark_theme", true).commit();
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        assertEquals(R.style.DefaultTheme_Black, (int) shadowOf(controller.get()).callGetThemeResId());
    }
}
