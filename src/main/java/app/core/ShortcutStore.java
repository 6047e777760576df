package app.core;

import android.content.SharedPreferences;

/** Built by the DI graph from the services its factory resolves. */
public class ShortcutStore {
    public final SharedPreferences sharedPreferences;

    public ShortcutStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
