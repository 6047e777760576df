/*
 * Maps a color-mode integer to its localized label by reading string resources through the held
 * context.
 */
package app.core;

import android.content.Context;
import dralalio.launcher.R;
import dralalio.launcher.theming.ThemeSettings;

/** Names the theme settings for the screens that list them. */
public final class ThemeDescriber {
    public final Context context;
    public final ThemeSettings themeSettings;

    public ThemeDescriber(Context context, ThemeSettings themeSettings) {
        this.context = context;
        this.themeSettings = themeSettings;
    }

    /** The name of a color mode: 0 follows the system, 1 light, 2 dark. */
    public CharSequence describe(int colorMode) {
        // Any value other than 1 or 2 falls to the system label, so 0, -1 and 5 all read as
        // following the system.
        switch (colorMode) {
            case 1: return context.getText(R.string.color_mode_light);
            case 2: return context.getText(R.string.color_mode_dark);
            default: return context.getText(R.string.color_mode_system);
        }
    }
}
