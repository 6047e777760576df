/*
 * Wraps the SharedPreferences given at construction in a final field, so the same instance is kept
 * for the holder's whole life.
 */
package dralalio.launcher.niagarald;

import android.content.SharedPreferences;

/** The signed-in session's preferences. */
public final class SessionHolder {
    public final SharedPreferences prefs;

    public SessionHolder(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
