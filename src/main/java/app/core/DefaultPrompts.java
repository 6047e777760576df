/*
 * Tracks the wellbeing opt-in as one boolean in SharedPreferences under the JOINED key.
 */
package app.core;

import android.content.SharedPreferences;

/** Whether the user joined the wellbeing initiative, kept in the settings. */
public final class DefaultPrompts implements Prompts {
    public static final String JOINED = "dralalio.launcher.key.WELLBEING_INITIATIVE_JOINED";

    public final SharedPreferences preferences;

    public DefaultPrompts(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean hasJoined() {
        // Defaults to false, so fresh or cleared preferences read as not joined.
        return preferences.getBoolean(JOINED, false);
    }

    public void join() {
        // Only ever writes true; this class never clears the flag.
        SignInUtils.putBooleanPref(preferences, JOINED, true);
    }
}
