/*
 * Tests DispatchTask, whose case 0 binds a themes activity to a ThemeStore and whose case 1 binds
 * a ThemeController to a WallpaperHost. On a wallpaper change, each case removes itself from its
 * owner's listener list. Case 0 then notifies the store's listeners, and case 1 passes the
 * position to the host.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import dralalio.launcher.theming.ThemeController;
import dralalio.launcher.themes.ThemesActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    @Test
    public void aChangeOnTheThemesScreenTellsTheStoreAndAWallpaperChangeAppliesThePosition() {
        // Built without setup(), so no lifecycle methods run.
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).get();
        ThemeStore store = new ThemeStore(activity);
        List<String> told = new ArrayList<>();
        store.getListeners().add(new ChangeListener() {
            @Override
            public void onChanged() {
                told.add("changed");
            }
        });
        DispatchTask onScreen = new DispatchTask(0, activity, store);
        onScreen.onWallpaperChanged(3, true);
        assertFalse(activity.getOwner().listeners.contains(onScreen));
        // The store told its one listener exactly once.
        assertEquals(List.of("changed"), told);

        ThemeController controller = new ThemeController();
        List<Integer> applied = new ArrayList<>();
        // The host is a lambda that records each position it is asked to apply.
        DispatchTask onWallpaper = new DispatchTask(1, controller, (WallpaperHost) applied::add);
        // A non-explicit change is reported, and the wallpaper is still applied.
        onWallpaper.onWallpaperChanged(2, false);
        assertEquals(List.of(2), applied);
        assertFalse(controller.listeners.contains(onWallpaper));
    }
}
