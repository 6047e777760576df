/*
 * A thin wrapper around the database object whose Shortcut table the shortcut queries read.
 */
package app.core;

/** The launcher database that stores the Shortcut rows. */
public final class ShortcutDatabase {
    public final DatabaseBase db;

    public ShortcutDatabase(DatabaseBase db) {
        this.db = db;
    }
}
