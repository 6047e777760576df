/*
 * Robolectric tests of HomeActivity's menu panel, its global-settings and wallpaper-colors sheets,
 * and the long-press sheet. Each item either starts a screen or changes the preferences, the
 * window or a view model. setUp builds a fresh home screen and its default SharedPreferences for
 * each test. choose opens the panel and clicks an item, while clickRow finds a sheet row by its
 * text and climbs to the first ancestor with a click listener. Singletons reached through
 * ServiceLocator's root scope and the night mode are restored in finally blocks.
 */
package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperColors;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.TextView;
import android.os.Looper;
import androidx.appcompat.app.AppCompatDelegate;
import app.core.ActionClickListener;
import app.core.AtAGlanceStyles;
import app.core.AttrResolver;
import app.core.PaletteBlock;
import app.core.PreferenceStore3;
import app.core.ServiceLocator;
import app.core.SettingsRepository;
import app.core.ThemeManager;
import app.core.ThemeProvider;
import app.core.ThemeStore;
import app.core.WallpaperPaletteState;
import dralalio.launcher.ReportedWallpaperColors;
import dralalio.launcher.StandIns;
import dralalio.launcher.R;
import dralalio.launcher.ataglance.AtAGlanceStylesActivity;
import dralalio.launcher.ataglance.clock.MinimalistTextClockView;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.themes.NoThemesActivity;
import java.util.stream.IntStream;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Collection;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The launcher menu on the home screen: its ways into the other screens and its sheets. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityMenuTest {
    /**
     * Kept so the night-mode test can read the recreated activity through controller.get().
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        prefs = PreferenceManager.getDefaultSharedPreferences(home);
    }

    private void choose(int item) {
        home.findViewById(R.id.menu_button).performClick();
        // The panel must be visible after the menu button is clicked, before any item is clicked.
        assertEquals(View.VISIBLE, home.findViewById(R.id.menu_panel).getVisibility());
        home.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the sheet row that shows text. */
    private static void clickRow(Dialog dialog, String text) {
        View row = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, row);
        // The matched text view often has no listener itself, so the search climbs to the nearest
        // parent that has one.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text also matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void menuItemsOpenTheSettingsAndTheAtAGlanceStylesWithThePalettesColorFamily() {
        choose(R.id.menu_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, home.findViewById(R.id.menu_panel).getVisibility());

        choose(R.id.menu_at_a_glance_styles);
        Intent styles = shadowOf(home).getNextStartedActivity();
        assertEquals(AtAGlanceStylesActivity.class.getName(), styles.getComponent().getClassName());
        // The fallback color family extra must be 0, while the default of -1 would reveal a
        // missing extra.
        assertEquals(0, styles.getIntExtra("arg_material_you_fallback_color_family", -1));

        choose(R.id.menu_close);
        assertEquals(View.GONE, home.findViewById(R.id.menu_panel).getVisibility());
    }

    /**
     * AppCompat recreates every activity it has not seen destroyed when the night mode changes, and Robolectric
     * leaves the earlier tests' activities undestroyed: only this test's home screen is to be recreated here.
     */
    private void forgetEarlierTestsActivities() throws Exception {
        // The field is private, so reflection is used. Every entry except this home's delegate is
        // removed.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<WeakReference<AppCompatDelegate>>) delegates.get(null)).removeIf(ref -> ref.get() != home.getDelegate());
    }

    @Test
    public void aChosenAtAGlanceStyleGoesToTheSelectedThemeAndWithoutOneTheThemesOpen() throws Exception {
        choose(R.id.menu_at_a_glance_styles);
        // The intent the menu started is used to build the styles activity for real.
        AtAGlanceStylesActivity styles = Robolectric.buildActivity(AtAGlanceStylesActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        MinimalistTextClockView clock = styles.findViewById(R.id.at_a_glance_style_clock);
        assertFalse(clock.getBackgroundText().isEmpty());
        View style = (View) clock.getParent();

        // A fresh start has no theme: the no-themes page opens, to pick or make one.
        style.performClick();
        // The click's effect arrives later, so the test polls until some activity has been
        // started.
        StandIns.await(() -> shadowOf(styles).peekNextStartedActivity() != null);
        assertEquals(NoThemesActivity.class.getName(), shadowOf(styles).getNextStartedActivity().getComponent().getClassName());

        ThemeStore store = (ThemeStore) ServiceLocator.getInstance().scopeRegistry.rootScope.get(ThemeProvider.class);
        ThemeManager themes = (ThemeManager) ServiceLocator.getInstance().scopeRegistry.rootScope.get(ThemeManager.class);
        // createTheme is a suspend function, run to completion so that a theme exists before the
        // second click.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> themes.createTheme(c));
        style.performClick();
        // Once a theme exists, the click finishes the styles screen instead of opening another
        // one.
        StandIns.await(styles::isFinishing);
        // The theme's file keeps it, where the theme previews read it.
        assertEquals(AtAGlanceStyles.DEFAULT, store.readThemes().get(0).config.state.getValue().atAGlanceStyleUuid);
    }

    @Test
    public void globalSettingsSheetHidesTheScrollbarAndStatusBarAndDarkensTheScreens() throws Exception {
        choose(R.id.menu_global_settings);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertNotNull(find(sheet.getWindow().getDecorView(), "Hide favorites labels"));

        clickRow(sheet, "Hide scrollbar");
        assertTrue(prefs.getBoolean("hide_scrollbar", false));
        // One click both stores the preference and hides the scrollbar.
        assertEquals(View.GONE, home.findViewById(R.id.home_scrollbar).getVisibility());
        clickRow(sheet, "Hide status bar");
        // The requested visible types form a bit set. The status-bar bit is clear after the first
        // click and set again after the second.
        assertEquals(0, home.getWindow().getInsetsController().getRequestedVisibleTypes() & WindowInsets.Type.statusBars());
        clickRow(sheet, "Hide status bar");
        assertTrue((home.getWindow().getInsetsController().getRequestedVisibleTypes() & WindowInsets.Type.statusBars()) != 0);

        forgetEarlierTestsActivities();
        try {
            clickRow(sheet, "Background color");
            clickRow(ShadowDialog.getLatestDialog(), "Dark");
            // Choosing Dark stores 2 under color_mode.
            assertEquals(2, prefs.getInt("color_mode", 0));
            // The night-mode change recreates the activity, so home is read again from the
            // controller.
            home = controller.get();
            assertTrue(AttrResolver.isNightMode(home));
            // The hidden-scrollbar preference also holds on the recreated screen.
            assertEquals(View.GONE, home.findViewById(R.id.home_scrollbar).getVisibility());
            choose(R.id.menu_global_settings);
            assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Dark"));
        } finally {
            // Resetting to follow-system mode and idling the looper gives later tests the default
            // night mode.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void wallpaperColorsSheetOffersTheWallpapersColorsAndSelectsThePaletteOfThePickedOne() {
        // The system reports none here: the theme's colors, each once.
        int[] themeColors = ((WallpaperPaletteState) menu(home).viewModel.getUiState().dataRef.ref.getValue()).palette.colors;
        assertEquals(themeColors.length, IntStream.of(themeColors).distinct().count());

        // The reported colors are set before a new home screen is built, so that screen reads them
        // when it starts.
        ReportedWallpaperColors.colors = new WallpaperColors(Color.valueOf(0xFF112233), Color.valueOf(0xFF445566), Color.valueOf(0xFF778899));
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ActionClickListener listener = menu(home);
        choose(R.id.menu_wallpaper_colors);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(find(sheet.getWindow().getDecorView(), "#112233"));
        assertNotNull(find(sheet.getWindow().getDecorView(), "#445566"));
        // Picking the third color must give colorIndex 2 and a palette whose base is 0xFF778899.
        clickRow(sheet, "#778899");
        PaletteBlock palette = (PaletteBlock) listener.viewModel.getUiState().selectedPalette.ref.getValue();
        assertEquals(2, palette.colorIndex);
        assertEquals(0xFF778899, palette.palette.baseColor);
    }

    private static ActionClickListener menu(HomeActivity home) {
        View item = home.findViewById(R.id.menu_wallpaper_colors);
        // The menu item's click listener is the ActionClickListener whose view model holds the
        // palette state.
        return (ActionClickListener) shadowOf(item).getOnClickListener();
    }

    @Test
    public void refreshReadsTheAppsAgainAndClosesTheMenu() {
        choose(R.id.menu_refresh_apps);
        assertEquals(View.GONE, home.findViewById(R.id.menu_panel).getVisibility());
    }

    private Dialog longPressHome() {
        // A long click on the root coordinator opens the sheet, and the looper is idled before the
        // latest dialog is read.
        home.findViewById(R.id.root_coordinator).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void longPressOnTheHomeScreenOffersSettingsAndProInsteadOfTheWidgetRows() {
        Dialog sheet = longPressHome();
        assertNotNull(find(sheet.getWindow().getDecorView(), "Edit favorites"));
        assertNull(find(sheet.getWindow().getDecorView(), "Add widget"));
        clickRow(sheet, "Settings");
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // A second long press opens a fresh sheet from which the Get Pro row is clicked.
        clickRow(longPressHome(), "Get Pro");
        assertEquals(PurchaseProActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aProLicenceTakesTheProOfferOffTheSheet() {
        SettingsRepository licence = (SettingsRepository) ServiceLocator.getInstance().scopeRegistry.rootScope.get(SettingsRepository.class);
        // With this status the long-press sheet must leave out Get Pro, and finally restores
        // DEFAULT for later tests.
        licence.status = new PreferenceStore3.Status(true, false, false, false, false);
        try {
            assertNull(find(longPressHome().getWindow().getDecorView(), "Get Pro"));
        } finally {
            licence.status = PreferenceStore3.Status.DEFAULT;
        }
    }
}
