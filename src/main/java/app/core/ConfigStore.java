/*
 * Groups the shared state of the home screen settings dialogs: public fields that callers fill in
 * after construction, plus one static busy flag shared by every instance. reload() reads manager,
 * so manager must be set before reload is called.
 */
package app.core;

import android.content.SharedPreferences;

/** What the home screen settings dialogs read and write. */
public final class ConfigStore {
    // Set while a settings change is being applied.
    public static boolean busy;
    public android.content.Context context;
    public SharedPreferences prefs;
    public Object settings;
    public Object proState;
    public Object badgeConfig;
    public Object dispatcher;
    public Object bus;
    public Object eventSink;
    /** Where the home screen's settings jobs run. */
    public kotlinx.coroutines.CoroutineScope visibility;
    /** The dialog dispatcher the settings dialogs are shown through. */
    public Object scope;
    /** The home widget, re-read when its settings change. */
    public Refreshable manager;
    /** Re-reads the notification settings. */
    public Refreshable controller;
    /** Gate of the Pro features. */
    public ProStateManager coordinator;
    public LocationSource location;
    public Object toggleOwner;

    /**
     * Writes the static flag, so the new value is seen through every ConfigStore, not just one.
     */
    public static void setBusy(boolean value) {
        busy = value;
    }

    /** Re-reads the home widget after its settings changed. */
    public void reload() {
        manager.refresh();
    }
}
