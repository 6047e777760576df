/*
 * Static, non-instantiable checks of Build.VERSION.SDK_INT. The field is computed once when the
 * class loads, while isModernSdk reads the version on every call.
 */
package app.core;

import android.os.Build;

/** What the running Android version offers. */
public final class Platform {
    /** Locale.Category (format and display locales apart) came with API 24. */
    public static final boolean supportsLocaleCategory = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;

    /** API 31 and later, whose wallpaper colors theme the system. */
    public static boolean isModernSdk() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * Private, so only the static members are used.
     */
    private Platform() {
    }
}
