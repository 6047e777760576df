/*
 * Formats messages with Locale.US, so digits don't follow the device locale, and writes them under
 * one tag.
 */
package app.core;

import android.util.Log;
import java.util.Locale;

/** Play Core's logger: format strings logged under one tag. */
public final class InstallLogger {
    public final String tag;

    public InstallLogger(String tag) {
        this.tag = tag;
    }

    public void logInfo(String format, Object... args) {
        // Info lines are formatted only when the tag's level allows them, while log always writes
        // at error level.
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format(Locale.US, format, args));
        }
    }

    public static void log(String tag, String format, Object[] args) {
        Log.e(tag, String.format(Locale.US, format, args));
    }
}
