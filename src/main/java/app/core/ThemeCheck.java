/*
 * Answers whether the app's night mode setting makes it dark right now.
 */
package app.core;

import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatDelegate;

public final class ThemeCheck {
    private ThemeCheck() {
    }

    /** True when the app runs in its dark theme. */
    public static boolean isDark() {
        int mode = AppCompatDelegate.getDefaultNightMode();
        // Following the system, or no mode set, reads the device's night bit from the system
        // configuration. Any other mode is dark only when it is MODE_NIGHT_YES.
        if (mode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                || mode == AppCompatDelegate.MODE_NIGHT_UNSPECIFIED) {
            return (Resources.getSystem().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        }
        return mode == AppCompatDelegate.MODE_NIGHT_YES;
    }
}
