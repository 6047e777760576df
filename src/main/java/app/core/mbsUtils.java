/*
 * Keeps the Database it is built with in a final field.
 */
package app.core;

import dralalio.launcher.savesystem.Database;

/** The launcher items' repository over the app database. */
public final class mbsUtils {
    public final Database database;

    public mbsUtils(Database database) {
        this.database = database;
    }
}
