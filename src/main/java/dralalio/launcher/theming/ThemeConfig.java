/*
 * Reads use_black_as_dark_theme from the default shared preferences once, in the constructor, with
 * false when it is unset, and exposes it as darkMode.value.enabled. An existing instance never
 * sees a later change to the preference.
 */
package dralalio.launcher.theming;

import android.content.Context;

import android.preference.PreferenceManager;

/** The theme settings SettingsActivity reads before it inflates: whether the dark theme is pure black. */
public final class ThemeConfig {
    public final DarkMode darkMode;

    public ThemeConfig(Context context) {
        darkMode = new DarkMode(new Value(PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("use_black_as_dark_theme", false)));
    }

    public static final class DarkMode {
        public final Value value;

        DarkMode(Value value) {
            this.value = value;
        }
    }

    public static final class Value {
        public final boolean enabled;

        Value(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
