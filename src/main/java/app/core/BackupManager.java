package app.core;

import android.content.Context;
import dralalio.launcher.savesystem.Database;

/** Built by the DI graph from the services its factory resolves. */
public final class BackupManager {
    public final Context context;
    public final Backup backup;
    public final AppSettings appSettings;
    public final Clock clock;
    public final Database database;

    public BackupManager(Context context, Backup backup, AppSettings appSettings, Clock clock, Database database) {
        this.context = context;
        this.backup = backup;
        this.appSettings = appSettings;
        this.clock = clock;
        this.database = database;
    }
}
