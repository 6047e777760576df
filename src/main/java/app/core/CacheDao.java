/*
 * Holds the launcher database that callers run their queries against.
 */
package app.core;

/** A data access object of the launcher database; callers run their queries on its database. */
public final class CacheDao {
    public final DatabaseBase value;

    public CacheDao(DatabaseBase value) {
        this.value = value;
    }
}
