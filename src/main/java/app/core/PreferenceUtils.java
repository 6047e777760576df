/*
 * A static pass-through that forwards all three arguments unchanged to SignInUtils.putBooleanPref.
 */
package app.core;

import android.content.SharedPreferences;

/** SignInUtils.putBooleanPref under the name the wellbeing page calls. */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    public static void putBooleanPref(SharedPreferences prefs, String key, boolean value) {
        SignInUtils.putBooleanPref(prefs, key, value);
    }
}
