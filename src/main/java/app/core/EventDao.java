package app.core;

import dralalio.launcher.savesystem.Database;

/** The page DAO as the event queries read it: its database and the app sessions begun in a range. */
public abstract class EventDao {
    public final Database database;

    public EventDao(Database database) {
        this.database = database;
    }

    public Object queryRange(long begin, long end) {
        return EngineUtils.query(database, true, false, new RangeQuery(8, begin, end));
    }
}
