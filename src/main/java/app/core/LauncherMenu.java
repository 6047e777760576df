package app.core;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.niagarald.NiagaraState;
import dralalio.launcher.theming.ThemeSettings;
import dralalio.launcher.theming.WallpaperColorPalette;
import dralalio.launcher.ui.HomeActivity;
import kotlin.LazyKt;

/**
 * The home screen's launcher menu: its button opens the ways into the other screens, each item an
 * ActionClickListener with the id of its action.
 */
public final class LauncherMenu {
    private static final int[] ITEMS = {R.id.menu_close, R.id.menu_settings, R.id.menu_at_a_glance_styles,
            R.id.menu_refresh_apps, R.id.menu_wallpaper_colors, R.id.menu_global_settings};

    private LauncherMenu() {
    }

    public static LauncherViewModel attach(HomeActivity home) {
        View menu = LayoutInflater.from(home).inflate(R.layout.launcher_menu, home.rootCoordinator, false);
        home.rootCoordinator.addView(menu);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(home);
        DialogController dialogs = new DialogController(home);
        LauncherViewModel viewModel = new LauncherViewModel(new ActivityStarter(home), home.scope,
                menu.findViewById(R.id.menu_panel),
                new LazyHolder(() -> new HomeTextStore(home.scope, home.appsChanged)),
                LazyKt.lazy(() -> new ThemeViewModel(dialogs)),
                new LazyHolder(() -> new GlobalSettingsSheet(dialogs, new ThemeDescriber(home, new ThemeSettings(home)),
                        new NiagaraState(), prefs)));
        viewModel.getUiState().dataRef.ref.setValue(new WallpaperPaletteState(new WallpaperColorPalette(wallpaperColors(home))));
        viewModel.selectColor(0);
        menu.findViewById(R.id.menu_button).setOnClickListener(v -> viewModel.setMenuOpen(true));
        for (int i = 0; i < ITEMS.length; i++) {
            menu.findViewById(ITEMS[i]).setOnClickListener(new ActionClickListener(viewModel, i));
        }
        return viewModel;
    }

    /** The colors a palette can be built from: the theme's accent and primary colors. */
    static int[] wallpaperColors(HomeActivity home) {
        int[] attrs = {android.R.attr.colorAccent, android.R.attr.colorPrimary, android.R.attr.colorPrimaryDark};
        int[] colors = new int[attrs.length];
        TypedValue value = new TypedValue();
        for (int i = 0; i < attrs.length; i++) {
            home.getTheme().resolveAttribute(attrs[i], value, true);
            colors[i] = value.data;
        }
        return colors;
    }
}
