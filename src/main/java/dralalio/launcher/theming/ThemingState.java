/*
 * Reads use_black_as_dark_theme from the default shared preferences once, in the constructor, with
 * false when it is unset, and nests it as theme.resource.blackTheme. ThemeSettings builds one of
 * these to get its black-theme flag.
 */
package dralalio.launcher.theming;

import android.content.Context;

import android.preference.PreferenceManager;

/** The theming settings a screen reads before it inflates: whether the dark theme is pure black. */
public final class ThemingState {
    public final Theme theme;

    public ThemingState(Context context) {
        this.theme = new Theme(new Resource(PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("use_black_as_dark_theme", false)));
    }

    public static final class Theme {
        public final Resource resource;

        Theme(Resource resource) {
            this.resource = resource;
        }
    }

    public static final class Resource {
        public final boolean blackTheme;

        Resource(boolean blackTheme) {
            this.blackTheme = blackTheme;
        }
    }
}
