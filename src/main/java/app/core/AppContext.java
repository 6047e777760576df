/*
 * Bundles the application context with its default preferences and package manager, and runs the
 * settings migrations. migrate reads how many steps have run, runs the rest in order through
 * SettingsMigration, and records the count after each step.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

/**
 * The application context with the launcher's preferences and package look-ups; it runs the
 * settings migrations.
 */
public final class AppContext {
    // How many SettingsMigration steps have run, so that each runs once.
    static final String MIGRATIONS_DONE = "dralalio.launcher.key.SETTINGS_MIGRATIONS_DONE";
    static final int MIGRATIONS = 9;

    public final Context context;
    public final SharedPreferences prefs;
    public final PackageManager packageManager;
    public final PackageInfoProvider packageInfoProvider;

    public AppContext(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.packageManager = context.getPackageManager();
        this.packageInfoProvider = new PackageInfoProvider(packageManager);
    }

    // Runs the steps added since the last start in order. A first start has nothing to upgrade:
    // its steps count as done.
    public void migrate() {
        int done = this.prefs.getInt(MIGRATIONS_DONE, 0);
        if (done == 0 && this.prefs.getAll().isEmpty()) {
            done = MIGRATIONS;
        }
        // With 6 steps recorded, steps 6, 7 and 8 run and the count goes to 7, 8, then 9. A count
        // of 9 or more runs nothing.
        for (int step = done; step < MIGRATIONS; step++) {
            new SettingsMigration(this, null, step).invoke(null);
            // Counted after each step: a failing step stops the rest and runs again next start.
            this.prefs.edit().putInt(MIGRATIONS_DONE, step + 1).apply();
        }
        // This is written even when no step ran, so a fresh install stores 9 and later starts skip
        // the empty-preferences check. A count above 9 is set back to 9.
        this.prefs.edit().putInt(MIGRATIONS_DONE, MIGRATIONS).apply();
    }
}
