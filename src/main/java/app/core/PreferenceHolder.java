/*
 * Holds the services the DI graph provides. It reads the weather settings from shared preferences
 * on each call, so results follow the latest stored values.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** Built by the DI graph from the services its factory resolves. */
public final class PreferenceHolder {
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final IconCache iconCache;
    public final PreferenceStore3 preferenceStore3;
    public final SharedPreferences prefs;

    public PreferenceHolder(Context context, SharedPreferences sharedPreferences, IconCache iconCache, PreferenceStore3 preferenceStore3) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.iconCache = iconCache;
        this.preferenceStore3 = preferenceStore3;
        // prefs and sharedPreferences are two names for the same object.
        this.prefs = sharedPreferences;
    }

    /** The weather shows only when turned on and with Pro. */
    public boolean isEnabled() {
        // The stored switch is checked first, and a missing key counts as off. The licence is
        // consulted only when the weather is switched on.
        return prefs.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false) && preferenceStore3.getLicense().pro;
    }

    /** The stored weather location, or null before one is known. */
    public String getLocation() {
        // Reads the value fresh each time; a key that was never stored yields null.
        return prefs.getString("dralalio.launcher.key.WEATHER_LOCATION", null);
    }
}
