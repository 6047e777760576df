/*
 * Reads the black-theme flag through ThemingState once, at construction, and exposes it both as
 * useBlackAsDarkTheme and as selectedTheme.options.darkMode. The colour mode, by contrast, is read
 * from the default preferences on every colorMode call.
 */
package dralalio.launcher.theming;

import android.content.Context;
import android.preference.PreferenceManager;

/** The selected theme's settings a screen reads before it inflates: whether the dark theme is pure black. */
public final class ThemeSettings {
    public final SelectedTheme selectedTheme;
    public final boolean useBlackAsDarkTheme;
    private final android.content.SharedPreferences prefs;

    public ThemeSettings(Context context) {
        // The flag and selectedTheme both come from this single read, so they always agree.
        this.useBlackAsDarkTheme = new ThemingState(context).theme.resource.blackTheme;
        this.selectedTheme = new SelectedTheme(new Options(useBlackAsDarkTheme));
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** 0 follows the system, 1 light, 2 dark; read when asked, as the global settings sheet (built once) changes it. */
    public int colorMode() {
        // A missing key gives 0.
        return prefs.getInt("color_mode", 0);
    }

    public static final class SelectedTheme {
        public final Options options;

        SelectedTheme(Options options) {
            this.options = options;
        }
    }

    public static final class Options {
        public final boolean darkMode;

        Options(boolean darkMode) {
            this.darkMode = darkMode;
        }
    }
}
