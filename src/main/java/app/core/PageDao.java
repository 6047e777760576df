/*
 * Holds the database this DAO is built on; the same instance goes both to EventDao's constructor
 * and to this class's own field.
 */
package app.core;

import dralalio.launcher.savesystem.Database;

/** A data access object of the launcher database (savesystem.Database): the recent app sessions' reader runs on its database. */
public final class PageDao extends EventDao {
    public final Database roomDatabase;

    public PageDao(Database roomDatabase) {
        super(roomDatabase);
        this.roomDatabase = roomDatabase;
    }
}
