/*
 * The base type for the pinned-shortcut store. It holds the SharedPreferences it reads and writes,
 * and it is open so an implementation can extend it.
 */
package app.core;

import android.content.SharedPreferences;

/** The pinned-shortcut store, kept in the app's preferences; the service modules bind their implementation to it. */
public class ShortcutStore {
    public final SharedPreferences preferences;

    public ShortcutStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
