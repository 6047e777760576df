/*
 * Exercises NoThemesActivity, the screen that stands in for the gallery while no theme is stored,
 * through an ActivityController that has already run setup. saveTheme writes a theme by blocking
 * on ThemeStore's suspend save. nextStarted drains the main looper and then takes the next intent
 * the activity started. The tests check where the three buttons lead. They also check that once a
 * theme exists, only a resume that follows a child screen reopens the gallery and finishes this
 * screen, and that this holds even across recreation.
 */
package dralalio.launcher.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.core.ThemeOrigin;
import app.core.ThemeStore;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NoThemesActivityTest {
    private final ActivityController<NoThemesActivity> controller = Robolectric.buildActivity(NoThemesActivity.class).setup();

    private void saveTheme() throws InterruptedException {
        ThemeStore store = new ThemeStore(controller.get());
        // runBlocking calls the Kotlin suspend function from Java. The lambda receives the
        // continuation c and passes it as save's last argument, and the call returns once the save
        // completes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> store.save("Aurora", ThemeStore.Companion.getTEMPLATE(), ThemeOrigin.PREDEFINED, c));
    }

    private Intent nextStarted() {
        // Idling first lets click handlers and lifecycle work posted to the main thread start
        // their activities before the intent is read. Each intent is taken only once, so a later
        // call sees the next intent or null.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void theButtonsGoBackOrStartThePickAndCreateScreens() throws Exception {
        NoThemesActivity activity = controller.get();
        activity.findViewById(R.id.button_pick_ready_made_theme).performClick();
        Intent gallery = nextStarted();
        assertEquals(ThemesActivity.class.getName(), gallery.getComponent().getClassName());
        // No theme is stored and the code has no ready-made ones: the gallery says so.
        View empty = Robolectric.buildActivity(ThemesActivity.class, gallery).setup().get().findViewById(R.id.themes_empty_text);
        // The gallery fills its list off the main thread. The loop sleeps and idles up to 1000
        // times, about ten seconds, until the empty text is shown.
        for (int i = 0; i < 1000 && !empty.isShown(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(empty.isShown());
        activity.findViewById(R.id.button_create_own_theme).performClick();
        assertEquals(WallpaperCollectionActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.button_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterAChildScreenTheResumeRefreshesAlsoAfterRecreation() throws Exception {
        controller.get().findViewById(R.id.button_create_own_theme).performClick();
        nextStarted();
        // The activity is stopped and recreated while the child screen is notionally on top, so
        // the rule "refresh after a child screen" must survive recreation.
        controller.pause().stop();
        controller.recreate();
        // No theme yet: the empty screen stays.
        assertNull(nextStarted());
        assertFalse(controller.get().isFinishing());

        controller.pause().stop();
        // The theme is stored while the activity is stopped, so the restart and resume are its
        // first chance to notice it and switch to the gallery.
        saveTheme();
        controller.restart().resume();
        assertEquals(ThemesActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aPlainResumeDoesNotRefresh() throws Exception {
        // No child screen was started here, so a pause and resume finds the stored theme without
        // leaving this screen.
        saveTheme();
        controller.pause().resume();
        assertNull(nextStarted());
        assertFalse(controller.get().isFinishing());
    }
}
