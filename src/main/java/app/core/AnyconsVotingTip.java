/*
 * Keeps the SharedPreferences handed to its constructor in one final field.
 */
package app.core;

import android.content.SharedPreferences;

/** The tip inviting to vote on the next icons. */
public final class AnyconsVotingTip {
    public final SharedPreferences prefs;

    public AnyconsVotingTip(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
