/*
 * Reads and writes one string preference.
 */
package app.core;

import android.content.SharedPreferences;

/** A string setting, null when unset. */
public final class StoredProperty {
    public final SharedPreferences preferences;
    public final String key;

    public StoredProperty(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public Object get() {
        // A missing key gives null.
        return preferences.getString(key, null);
    }

    public void set(String value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // sees the new value.
        preferences.edit().putString(key, value).apply();
    }
}
