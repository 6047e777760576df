/*
 * Immutable holder of the ten collaborators the constructor receives, from shared preferences
 * through import, export and backup to scheduling and theme, each fixed once it is set.
 */
package app.core;

import android.content.SharedPreferences;

/** Built by the DI graph from the services its factory resolves. */
public final class SyncManager {
    public final SharedPreferences sharedPreferences;
    public final PreferenceStore3 preferenceStore3;
    public final Backup backup;
    public final Converter converter;
    public final Importer importer;
    public final Exporter exporter;
    public final LaunchController launchController;
    public final Scheduler scheduler;
    public final ThemeProvider themeProvider;
    public final Monitor monitor;

    /**
     * Each argument goes into the field of the same name and position; no argument is checked, so
     * a null one simply becomes a null final field.
     */
    public SyncManager(SharedPreferences sharedPreferences, PreferenceStore3 preferenceStore3, Backup backup, Converter converter, Importer importer, Exporter exporter, LaunchController launchController, Scheduler scheduler, ThemeProvider themeProvider, Monitor monitor) {
        this.sharedPreferences = sharedPreferences;
        this.preferenceStore3 = preferenceStore3;
        this.backup = backup;
        this.converter = converter;
        this.importer = importer;
        this.exporter = exporter;
        this.launchController = launchController;
        this.scheduler = scheduler;
        this.themeProvider = themeProvider;
        this.monitor = monitor;
    }
}
