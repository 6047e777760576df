/*
 * Asks Android's Log.isLoggable whether the FragmentManager tag is enabled at a level such as
 * Log.DEBUG.
 */
package app.core;

import android.util.Log;

/** FragmentManager's logging check (package-private there) under a mangled name. */
public final class DebugLog {
    private DebugLog() {
    }

    public static boolean isLoggable(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
