/*
 * Keeps the SharedPreferences it is built with in a public final field.
 */
package app.core;

import android.content.SharedPreferences;

/** The hint that offers to hide apps from the list. */
public final class HiddenAppsHint {
    public final SharedPreferences prefs;

    public HiddenAppsHint(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
