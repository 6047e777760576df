/*
 * Carries the SharedPreferences handed in at construction in a public final field, so callers read
 * it directly.
 */
package app.core;

import android.content.SharedPreferences;

/** The tip asking how the launcher was found. */
public final class DiscoverySurveyTip {
    public final SharedPreferences prefs;

    public DiscoverySurveyTip(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
