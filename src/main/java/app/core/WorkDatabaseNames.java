/*
 * Appending each suffix to the database path names one side file.
 */
package app.core;

/** The side files SQLite keeps next to WorkManager's database, by suffix. */
public final class WorkDatabaseNames {
    public static final String[] SUFFIXES = {"-journal", "-shm", "-wal"};

    private WorkDatabaseNames() {
    }
}
