package app.core;

import android.content.SharedPreferences;

/** The hint shown when the favorites are empty; dismissing it is remembered in prefs. */
public final class FavoritesHint {
    public final SharedPreferences prefs;

    public FavoritesHint(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
