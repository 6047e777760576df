/*
 * Builds a HomePreviewPresenter over a plain FrameLayout, with the hide-labels and unlock
 * preferences written first, and checks the list it lays out. The list has a thumbnail row
 * followed by one row per tag, colours from the preview source, and accessibility and lock state
 * from the settings. The PreviewConfig supplier reads mode[0] on every updatePreview, so changing
 * it between calls rebuilds the thumbnail. An unknown mode makes the call throw.
 */
package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.core.BooleanPreference;
import app.core.ColorScheme;
import app.core.DefaultPreviewSettings;
import app.core.DisplayMetricsProvider;
import app.core.HomePreviewPresenter;
import app.core.Inflaters;
import app.core.LayoutMode;
import app.core.PaletteBlock;
import app.core.PreviewConfig;
import app.core.PreviewSource;
import app.core.TagStore;
import app.core.TaskScope;
import dralalio.launcher.R;
import dralalio.launcher.text.TextConfig;
import dralalio.launcher.theming.ColorPalette;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePreviewPresenterTest {
    /**
     * An array, so the supplier lambda can read a value that the test changes later.
     */
    private final int[] mode = {0};
    private HomeActivity home;
    private FrameLayout root;

    private HomePreviewPresenter preview(boolean hideLabels, boolean unlocked) {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(home);
        prefs.edit().putBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", hideLabels).putBoolean("unlock", unlocked).commit();
        root = new FrameLayout(home);
        ColorPalette palette = new ColorPalette(0xff112233, 0xffffffff, 0xff000000);
        // The method reference makes a TaskScope that returns the activity's coroutine context.
        TaskScope scope = home.scope::getCoroutineContext;
        // The rows are expected to take green from the second ColorScheme, not white from the
        // first.
        return new HomePreviewPresenter(new PaletteBlock(palette.colors, palette, null),
                new Inflaters(LayoutInflater.from(home), LayoutInflater.from(new ContextThemeWrapper(home, R.style.DefaultTheme_Black)),
                        new BooleanPreference<>(prefs, "unlock", false, BooleanPreference.BOOLEAN)),
                LayoutMode.DEFAULT, root, scope, prefs,
                new DefaultPreviewSettings(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS),
                new DisplayMetricsProvider(home), () -> new PreviewConfig(mode[0]), null,
                new TagStore(Arrays.asList("Camera", "Maps")),
                new TextConfig(new PreviewSource(new ColorScheme(0xffffffff, 0), new ColorScheme(0xff00ff00, 0xff000000))));
    }

    @Test
    public void previewShowsTheClockThumbnailAboveTheTagsAndRebuildsItOnAModeChange() {
        HomePreviewPresenter presenter = preview(true, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(presenter.scrollbarView, root.findViewById(R.id.scroll_view));
        assertSame(presenter.previewAdapter.listAdapter, presenter.scrollbarView.getScrollbar());
        // Three rows: the thumbnail, then the two tags Camera and Maps.
        assertEquals(3, presenter.previewList.getChildCount());
        TextView thumbnail = presenter.previewHolder.view;
        assertSame(thumbnail, presenter.previewList.getChildAt(0));
        assertEquals(0xff00ff00, thumbnail.getCurrentTextColor());
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, thumbnail.getImportantForAccessibility());
        TextView label = (TextView) presenter.previewList.getChildAt(1);
        assertEquals("Camera", label.getText().toString());
        assertEquals(0xff00ff00, label.getCurrentTextColor());
        // With HIDE_DESKTOP_LABELS true, the label rows are INVISIBLE, which keeps their space in
        // the layout, rather than GONE.
        assertEquals(View.INVISIBLE, label.getVisibility());
        // locked follows the unlock preference, which is false here.
        assertTrue(presenter.previewAdapter.listAdapter.locked);

        // With the mode unchanged, the same thumbnail view stays first.
        presenter.updatePreview();
        assertSame(thumbnail, presenter.previewList.getChildAt(0));
        mode[0] = 1;
        // Mode 1 builds a new thumbnail that is still first and still leaves three rows.
        presenter.updatePreview();
        assertNotSame(thumbnail, presenter.previewList.getChildAt(0));
        assertSame(presenter.previewHolder.view, presenter.previewList.getChildAt(0));
        assertEquals(3, presenter.previewList.getChildCount());
    }

    @Test
    public void labelsShowAndTheListIsUnlockedWhenTheSettingsSaySoAndAnUnknownModeHasNoThumbnail() {
        HomePreviewPresenter presenter = preview(false, true);
        assertEquals(View.VISIBLE, presenter.previewList.getChildAt(1).getVisibility());
        // With unlock set to true, the list is not locked.
        assertTrue(!presenter.previewAdapter.listAdapter.locked);

        mode[0] = 2;
        // Mode 2 finds no thumbnail, and the message is the one Kotlin's checkNotNull gives.
        assertEquals("Required value was null.",
                assertThrows(IllegalStateException.class, presenter::updatePreview).getMessage());
    }
}
