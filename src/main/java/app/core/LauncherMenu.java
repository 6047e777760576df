/*
 * Builds the home screen's launcher menu. attach inflates the menu layout into the home's root
 * coordinator. It creates a LauncherViewModel whose home text store, theme model and global
 * settings sheet are built lazily, then seeds its UI state with a palette from wallpaperColors and
 * selects color 0. Finally it wires the menu button to open the menu and gives each item in ITEMS
 * an ActionClickListener carrying that item's position. wallpaperColors takes the wallpaper's
 * reported colors, falls back to theme colors, and removes repeats.
 */
package app.core;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.niagarald.NiagaraState;
import dralalio.launcher.theming.ThemeSettings;
import dralalio.launcher.theming.WallpaperColorPalette;
import dralalio.launcher.ui.HomeActivity;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

/**
 * The home screen's launcher menu: its button opens the ways into the other screens, each item an
 * ActionClickListener with the id of its action.
 */
public final class LauncherMenu {
    /**
     * An item's position in this array is the action index its ActionClickListener receives, so
     * reordering the array changes which action each item runs; for example, menu_settings is
     * index 1.
     */
    private static final int[] ITEMS = {R.id.menu_close, R.id.menu_settings, R.id.menu_at_a_glance_styles,
            R.id.menu_refresh_apps, R.id.menu_wallpaper_colors, R.id.menu_global_settings};

    private LauncherMenu() {
    }

    public static LauncherViewModel attach(HomeActivity home) {
        // Inflating with attachToRoot false takes layout params from rootCoordinator, and the view
        // is then added explicitly on the next line.
        View menu = LayoutInflater.from(home).inflate(R.layout.launcher_menu, home.rootCoordinator, false);
        home.rootCoordinator.addView(menu);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(home);
        // One DialogController is shared by the theme model and the global settings sheet.
        DialogController dialogs = new DialogController(home);
        // The three lazy holders build their objects only when first read, so attaching the menu
        // creates none of them.
        LauncherViewModel viewModel = new LauncherViewModel(new ActivityStarter(home), home.scope,
                menu.findViewById(R.id.menu_panel),
                new LazyHolder(() -> new HomeTextStore(home.scope, home.appsChanged)),
                LazyKt.lazy(() -> new ThemeViewModel(dialogs)),
                new LazyHolder(() -> new GlobalSettingsSheet(dialogs, new ThemeDescriber(home, new ThemeSettings(home)),
                        new NiagaraState(), prefs)));
        // The palette is stored before selectColor(0) runs. wallpaperColors never returns an empty
        // array, since its fallback always adds at least one color.
        viewModel.getUiState().dataRef.ref.setValue(new WallpaperPaletteState(new WallpaperColorPalette(wallpaperColors(home))));
        viewModel.selectColor(0);
        menu.findViewById(R.id.menu_button).setOnClickListener(v -> viewModel.setMenuOpen(true));
        for (int i = 0; i < ITEMS.length; i++) {
            menu.findViewById(ITEMS[i]).setOnClickListener(new ActionClickListener(viewModel, i));
        }
        return viewModel;
    }

    /**
     * The colors a palette can be built from: the wallpaper's, as the system reports them, else the theme's
     * accent and primary colors; each once.
     */
    public static int[] wallpaperColors(Context context) {
        // A LinkedHashSet drops repeated colors and keeps the order in which they were first seen,
        // so the system's order of main colors is kept.
        Set<Integer> colors = new LinkedHashSet<>();
        // This call needs API 27 and can return null, which leaves the set empty and leads to the
        // theme fallback.
        WallpaperColors reported = WallpaperManager.getInstance(context).getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
        if (reported != null) {
            for (Color color : reported.getMainColors()) {
                colors.add(color.toArgb());
            }
        }
        // The fallback order is accent, primary, then primary dark. Equal values collapse, so a
        // theme whose accent equals its primary yields two colors.
        if (colors.isEmpty()) {
            int[] attrs = {android.R.attr.colorAccent, android.R.attr.colorPrimary, android.R.attr.colorPrimaryDark};
            TypedValue value = new TypedValue();
            for (int attr : attrs) {
                // resolveRefs is true, so references are followed and data ends up holding the
                // final value. The same TypedValue is overwritten on each pass.
                context.getTheme().resolveAttribute(attr, value, true);
                colors.add(value.data);
            }
        }
        // Converted in set order; for example, the colors 0xFF112233 and 0xFF445566 give a
        // two-element array.
        return CollectionsKt.toIntArray(colors);
    }
}
