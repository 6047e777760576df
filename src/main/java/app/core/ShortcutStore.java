package app.core;

import android.content.SharedPreferences;

/** The pinned shortcuts, kept in the app's preferences. */
public class ShortcutStore {
    public final SharedPreferences preferences;

    public ShortcutStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
