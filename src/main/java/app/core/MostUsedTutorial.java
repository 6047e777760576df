/*
 * Reads the preference once, at construction. It defaults to true, so the tutorial shows until
 * something stores false, and nothing here writes it.
 */
package app.core;

import android.content.SharedPreferences;

/** The tutorial on the most-used apps; it shows until dismissed. */
public final class MostUsedTutorial {
    public final SharedPreferences prefs;
    public boolean showing;

    public MostUsedTutorial(SharedPreferences prefs) {
        this.prefs = prefs;
        this.showing = prefs.getBoolean("dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", true);
    }
}
