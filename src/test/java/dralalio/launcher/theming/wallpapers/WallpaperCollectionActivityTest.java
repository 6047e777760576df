/*
 * Robolectric tests of WallpaperCollectionActivity against the backend from StandIns. The list
 * shows the served wallpapers between a fixed first and last row, and an unreachable host shows an
 * error row and then retries. Tapping a row expands it, and tapping the expanded view opens the
 * theme editor. Picking an own image passes its URI on. Each test seeds two wallpapers before it
 * runs and clears them after, and awaitRows polls with a forced measure and layout until the shown
 * rows match.
 */
package dralalio.launcher.theming.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.core.WallpaperSource;

import dralalio.launcher.R;
import dralalio.launcher.StandIns;
import dralalio.launcher.theming.editor.ThemeEditorActivity;

import example.service.api.BackendServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperCollectionActivityTest {
    /**
     * The same backend object is shared by every test, so clearing it in clear keeps one test's
     * wallpapers out of the next.
     */
    private BackendServer backend;

    @Before
    public void serveTwoWallpapers() throws Exception {
        backend = StandIns.backend();
        backend.wallpapers.put("aurora", "Aurora");
        backend.wallpapers.put("dunes", "Dunes");
    }

    @After
    public void clear() {
        backend.wallpapers.clear();
    }

    /**
     * Reads only the children the RecyclerView has attached, so rows outside the 1080×1920 layout
     * are not listed.
     */
    private static List<String> rows(WallpaperCollectionActivity activity) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            // Every child is cast to TextView, so a row of another view type would throw here.
            rows.add(((TextView) activity.recyclerView.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    private static void awaitRows(WallpaperCollectionActivity activity, List<String> expected) throws InterruptedException {
        StandIns.await(() -> {
            // RecyclerView adds children only during layout, so each poll measures and lays out
            // before comparing.
            activity.recyclerView.measure(0, 0);
            activity.recyclerView.layout(0, 0, 1080, 1920);
            return rows(activity).equals(expected);
        });
    }

    @Test
    public void theManifestFillsTheListBetweenHeaderAndFooter() throws Exception {
        WallpaperCollectionActivity activity = Robolectric.setupActivity(WallpaperCollectionActivity.class);
        awaitRows(activity, List.of("Use an image of your own", "Aurora", "Dunes", "Back to top"));
        // A finished load leaves no job behind.
        assertNull(activity.getLoadJob());
        // The first row starts below the title bar.
        int bar = activity.findViewById(R.id.toolbar_background).getHeight();
        assertTrue(bar > 0);
        // A top padding equal to the toolbar background's height keeps the first row below the
        // bar.
        assertEquals(bar, activity.recyclerView.getPaddingTop());
    }

    @Test
    public void anUnreachableServerShowsTheErrorItemAndRetriesOnce() throws Exception {
        // A port nothing listens on: the server is out of reach.
        System.setProperty("launcher.hosts", BackendServer.HOST + "=http://127.0.0.1:1");
        WallpaperCollectionActivity activity = Robolectric.setupActivity(WallpaperCollectionActivity.class);
        awaitRows(activity, List.of("Can't reach the server. Trying again…", "Back to top"));
        // While the list shows the error row, the load job is still held for the retry.
        assertNotNull(activity.getLoadJob());

        // After this call, the next poll must list the seeded wallpapers and the job must be gone.
        StandIns.backend();
        awaitRows(activity, List.of("Use an image of your own", "Aurora", "Dunes", "Back to top"));
        assertNull(activity.getLoadJob());
    }

    @Test
    public void aTappedWallpaperExpandsBackClosesItAndATapOnItGoesOnToTheThemeEditor() throws Exception {
        WallpaperCollectionActivity activity = Robolectric.setupActivity(WallpaperCollectionActivity.class);
        awaitRows(activity, List.of("Use an image of your own", "Aurora", "Dunes", "Back to top"));
        // Index 1 is Aurora, because index 0 is the own-image row.
        activity.recyclerView.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, activity.expandedWallpaper.getVisibility());
        assertTrue(activity.isWallpaperExpanded());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, activity.expandedWallpaper.getVisibility());
        assertFalse(activity.isWallpaperExpanded());

        // Index 2 is Dunes, so the editor intent carries the id dunes under arg_wallpaper_id.
        activity.recyclerView.getChildAt(2).performClick();
        activity.expandedWallpaper.performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("dunes", editor.getStringExtra("arg_wallpaper_id"));
        // Back closes it again; with nothing expanded, back leaves the collection.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        // The first back only closed the expanded Dunes, and this second one finishes the
        // activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOwnImageGoesOnToTheThemeEditor() throws Exception {
        WallpaperCollectionActivity activity = Robolectric.setupActivity(WallpaperCollectionActivity.class);
        awaitRows(activity, List.of("Use an image of your own", "Aurora", "Dunes", "Back to top"));
        // The large FAB starts ACTION_GET_CONTENT and marks a reload as pending until the result
        // arrives.
        activity.findViewById(R.id.large_fab).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals(true, activity.getReloadPending());

        Uri image = Uri.parse("content://media/external/images/1");
        // Returning RESULT_OK with the picked URI makes the activity start the editor and clear
        // the pending reload.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(image, ((WallpaperSource) editor.getParcelableExtra("arg_wallpaper_source")).uri);
        assertFalse(activity.getReloadPending());
    }
}
