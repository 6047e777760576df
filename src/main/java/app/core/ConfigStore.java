package app.core;

import android.content.SharedPreferences;

/** What the home screen settings dialogs read and write. */
public final class ConfigStore {
    // Set while a settings change is being applied.
    public static boolean busy;
    public SharedPreferences prefs;
    public Object settings;
    public Object proState;
    public Object badgeConfig;
    public Object dispatcher;
    public Object bus;
    public Object eventSink;
    public Object visibility;

    public static void setBusy(boolean value) {
        busy = value;
    }
}
