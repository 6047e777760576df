package app.core;

import androidx.appcompat.app.AppCompatDelegate;

public final class ThemeCheck {
    private ThemeCheck() {
    }

    /** True when the app runs in its dark theme. */
    public static boolean isDark() {
        return AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES;
    }
}
