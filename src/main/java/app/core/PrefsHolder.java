/*
 * Wraps one SharedPreferences reference, fixed at construction and read through its public field.
 */
package app.core;

import android.content.SharedPreferences;

/** Holds the preferences a value is read from. */
public final class PrefsHolder {
    public final SharedPreferences prefs;

    public PrefsHolder(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
