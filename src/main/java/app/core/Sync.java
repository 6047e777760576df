/*
 * Immutable holder of six collaborators, among them the context, the preferences and the database,
 * each fixed once the constructor sets it.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.savesystem.Database;

/** Built by the DI graph from the services its factory resolves. */
public final class Sync {
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final Database database;
    public final Storage storage;
    public final FontStore fontStore;
    public final SyncOptions syncOptions;

    /**
     * Arguments are stored as passed, in field order; none is checked for null, so a null argument
     * becomes a null field.
     */
    public Sync(Context context, SharedPreferences sharedPreferences, Database database, Storage storage, FontStore fontStore, SyncOptions syncOptions) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.database = database;
        this.storage = storage;
        this.fontStore = fontStore;
        this.syncOptions = syncOptions;
    }
}
