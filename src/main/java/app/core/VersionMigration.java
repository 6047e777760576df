/*
 * A Room Migration whose migrate wraps the open SupportSQLiteDatabase in SqlDatabase and hands it
 * to the step Action. Room calls migrate when it moves the schema from startVersion to endVersion.
 */
package app.core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** One schema step from startVersion to endVersion; the step gets the open database as a SqlDatabase. */
public final class VersionMigration extends Migration {
    public final Action step;

    public VersionMigration(int startVersion, int endVersion, Action step) {
        super(startVersion, endVersion);
        this.step = step;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        this.step.invoke(new SqlDatabase(database));
    }
}
