/*
 * Holds the context, launcher database and usage time source handed in by the dependency graph's
 * factory; the constructor stores them as given and adds no behaviour.
 */
package app.core;

import android.content.Context;
import dralalio.launcher.savesystem.Database;

/** Built by the DI graph from the services its factory resolves. */
public final class DatabaseHelper {
    public final Context context;
    public final Database database;
    public final UsageTimeSource usageTimeSource;

    public DatabaseHelper(Context context, Database database, UsageTimeSource usageTimeSource) {
        this.context = context;
        this.database = database;
        this.usageTimeSource = usageTimeSource;
    }
}
