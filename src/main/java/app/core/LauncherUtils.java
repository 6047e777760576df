/*
 * Two static helpers for screens: writing one boolean preference and asking for back navigation.
 */
package app.core;

import android.content.SharedPreferences;

/** Small helpers of the launcher's screens. */
public final class LauncherUtils {
    public static void putBooleanPref(SharedPreferences prefs, String key, boolean value) {
        // apply() writes asynchronously. A read right afterwards sees the new value in memory, but
        // the disk write may still be pending.
        prefs.edit().putBoolean(key, value).apply();
    }

    /** Hands back navigation to the manager; false when it has nothing to go back to. */
    public static boolean postMessage(ActivityNavigableManager manager, Object message, boolean back, Object target, int mask) {
        // A null manager returns false instead of throwing.
        return manager != null && manager.navigateBack(target);
    }
}
