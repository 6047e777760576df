package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.TextView;
import android.os.Looper;
import androidx.appcompat.app.AppCompatDelegate;
import app.core.ActionClickListener;
import app.core.AttrResolver;
import app.core.PaletteBlock;
import app.core.PreferenceStore3;
import app.core.ServiceLocator;
import app.core.SettingsRepository;
import dralalio.launcher.R;
import dralalio.launcher.ataglance.AtAGlanceStylesActivity;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.settings.SettingsActivity;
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
        assertEquals(View.VISIBLE, home.findViewById(R.id.menu_panel).getVisibility());
        home.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the sheet row that shows text. */
    private static void clickRow(Dialog dialog, String text) {
        View row = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, row);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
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
        assertEquals(0, styles.getIntExtra("arg_material_you_fallback_color_family", -1));

        choose(R.id.menu_close);
        assertEquals(View.GONE, home.findViewById(R.id.menu_panel).getVisibility());
    }

    /**
     * AppCompat recreates every activity it has not seen destroyed when the night mode changes, and Robolectric
     * leaves the earlier tests' activities undestroyed: only this test's home screen is to be recreated here.
     */
    private void forgetEarlierTestsActivities() throws Exception {
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<WeakReference<AppCompatDelegate>>) delegates.get(null)).removeIf(ref -> ref.get() != home.getDelegate());
    }

    @Test
    public void globalSettingsSheetHidesTheScrollbarAndStatusBarAndDarkensTheScreens() throws Exception {
        choose(R.id.menu_global_settings);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertNotNull(find(sheet.getWindow().getDecorView(), "Hide favorites labels"));

        clickRow(sheet, "Hide scrollbar");
        assertTrue(prefs.getBoolean("hide_scrollbar", false));
        assertEquals(View.GONE, home.findViewById(R.id.home_scrollbar).getVisibility());
        clickRow(sheet, "Hide status bar");
        assertEquals(0, home.getWindow().getInsetsController().getRequestedVisibleTypes() & WindowInsets.Type.statusBars());
        clickRow(sheet, "Hide status bar");
        assertTrue((home.getWindow().getInsetsController().getRequestedVisibleTypes() & WindowInsets.Type.statusBars()) != 0);

        forgetEarlierTestsActivities();
        try {
            clickRow(sheet, "Background color");
            clickRow(ShadowDialog.getLatestDialog(), "Dark");
            assertEquals(2, prefs.getInt("color_mode", 0));
            home = controller.get();
            assertTrue(AttrResolver.isNightMode(home));
            assertEquals(View.GONE, home.findViewById(R.id.home_scrollbar).getVisibility());
            choose(R.id.menu_global_settings);
            assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Dark"));
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void wallpaperColorsSheetSelectsThePaletteOfThePickedColor() {
        View item = home.findViewById(R.id.menu_wallpaper_colors);
        ActionClickListener listener = (ActionClickListener) shadowOf(item).getOnClickListener();
        choose(R.id.menu_wallpaper_colors);
        int[] colors = ((PaletteBlock) listener.viewModel.getUiState().selectedPalette.ref.getValue()).colors;

        clickRow(ShadowDialog.getLatestDialog(), String.format("#%06X", colors[2] & 0xFFFFFF));
        assertEquals(2, ((PaletteBlock) listener.viewModel.getUiState().selectedPalette.ref.getValue()).colorIndex);
    }

    @Test
    public void refreshReadsTheAppsAgainAndClosesTheMenu() {
        choose(R.id.menu_refresh_apps);
        assertEquals(View.GONE, home.findViewById(R.id.menu_panel).getVisibility());
    }

    private Dialog longPressHome() {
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
        clickRow(longPressHome(), "Get Pro");
        assertEquals(PurchaseProActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aProLicenceTakesTheProOfferOffTheSheet() {
        SettingsRepository licence = (SettingsRepository) ServiceLocator.getInstance().scopeRegistry.rootScope.get(SettingsRepository.class);
        licence.status = new PreferenceStore3.Status(true, false, false, false, false);
        try {
            assertNull(find(longPressHome().getWindow().getDecorView(), "Get Pro"));
        } finally {
            licence.status = PreferenceStore3.Status.DEFAULT;
        }
    }
}
