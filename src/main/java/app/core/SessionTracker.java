/*
 * Tracks whether an analytics session runs with an AtomicBoolean, false at construction, next to
 * the SharedPreferences handed in; endSession only clears that flag and leaves the preferences
 * untouched.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicBoolean;

/** The analytics session: whether one is running, and the preferences it keeps its ids in. */
public final class SessionTracker {
    public final SharedPreferences preferences;
    public final AtomicBoolean sessionState = new AtomicBoolean();

    public SessionTracker(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Ends the running session, so the next event starts a new one under the new consent. */
    public void endSession() {
        sessionState.set(false);
    }
}
