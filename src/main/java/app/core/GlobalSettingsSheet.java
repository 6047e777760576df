/*
 * Holds what the settings sheet needs: a dispatcher, a theme describer, the NiagaraState and five
 * preference wrappers over one SharedPreferences. Each wrapper binds a fixed key, a default and a
 * value kind, so reads and writes through these fields share that one file. applyColorMode is
 * static and turns a stored mode into AppCompat's app-wide night mode.
 */
package app.core;

import androidx.appcompat.app.AppCompatDelegate;
import dralalio.launcher.niagarald.NiagaraState;

/**
 * The global settings of the home screen as the launcher menu's sheet shows them: the color mode,
 * hiding the status bar, scrollbar and favorites' labels, and tinting the wallpaper.
 */
public final class GlobalSettingsSheet {
    /** Opens the sheet and the dialogs it leads to. */
    public final Dispatcher taskExecutor;
    public final ThemeDescriber themeDescriber;
    public final NiagaraState niagaraState;
    public final BooleanPreference<Boolean> hideStatusBar;
    public final BooleanPreference<Boolean> hideScrollbar;
    public final BooleanPreference<Boolean> hideFavoritesLabels;
    public final BooleanPreference<Boolean> tintWallpaper;
    public final BooleanPreference<Integer> colorMode;

    public GlobalSettingsSheet(Dispatcher taskExecutor, ThemeDescriber themeDescriber, NiagaraState niagaraState,
            android.content.SharedPreferences prefs) {
        this.taskExecutor = taskExecutor;
        this.themeDescriber = themeDescriber;
        this.niagaraState = niagaraState;
        // The four switches are booleans that default to false; the default is used while the key
        // is absent.
        this.hideStatusBar = new BooleanPreference<>(prefs, "hide_status_bar", false, BooleanPreference.BOOLEAN);
        this.hideScrollbar = new BooleanPreference<>(prefs, "hide_scrollbar", false, BooleanPreference.BOOLEAN);
        this.hideFavoritesLabels = new BooleanPreference<>(prefs, "hide_favorites_labels", false, BooleanPreference.BOOLEAN);
        this.tintWallpaper = new BooleanPreference<>(prefs, "tint_wallpaper", false, BooleanPreference.BOOLEAN);
        // Stored as an int with default 0, which applyColorMode maps to following the system.
        this.colorMode = new BooleanPreference<>(prefs, "color_mode", 0, BooleanPreference.INT);
    }

    /** Makes a color mode (0 follows the system, 1 light, 2 dark) the app's night mode. */
    public static void applyColorMode(int mode) {
        // Any value besides 1 and 2, such as 7 or -1, falls through to MODE_NIGHT_FOLLOW_SYSTEM
        // just as 0 does.
        AppCompatDelegate.setDefaultNightMode(mode == 1 ? AppCompatDelegate.MODE_NIGHT_NO
                : mode == 2 ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }
}
