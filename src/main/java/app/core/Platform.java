package app.core;

import android.os.Build;

/** What the running Android version offers. */
public final class Platform {
    /** Locale.Category (format and display locales apart) came with API 24. */
    public static final boolean supportsLocaleCategory = Build.VERSION.SDK_INT >= 24;

    private Platform() {
    }
}
