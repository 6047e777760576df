/*
 * An immutable wrapper around a single SharedPreferences instance, exposed as a public final
 * field.
 */
package app.core;

import android.content.SharedPreferences;

/** The launcher's shared preferences, as the theme services hold them. */
public final class PrefsStore {
    public final SharedPreferences prefs;

    public PrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
