/*
 * Keeps the SharedPreferences the hint is built with, fixed at construction.
 */
package app.core;

import android.content.SharedPreferences;

/** The hint about the recents gesture on phones whose launcher gestures need it. */
public final class RecentsGestureHint {
    public final SharedPreferences prefs;

    public RecentsGestureHint(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
