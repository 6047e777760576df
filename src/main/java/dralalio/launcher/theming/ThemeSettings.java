package dralalio.launcher.theming;

import android.content.Context;

/** The selected theme's settings a screen reads before it inflates: whether the dark theme is pure black. */
public final class ThemeSettings {
    public final SelectedTheme selectedTheme;

    public ThemeSettings(Context context) {
        this.selectedTheme = new SelectedTheme(new Options(new ThemingState(context).theme.resource.blackTheme));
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
