/*
 * Holds the SharedPreferences it is built with in a final field that is set once.
 */
package app.core;

import android.content.SharedPreferences;

/** The tip announcing the icon voting results. */
public final class AnyconsVotingResultsTip {
    public final SharedPreferences prefs;

    public AnyconsVotingResultsTip(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
