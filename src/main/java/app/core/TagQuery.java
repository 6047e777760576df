/*
 * Implements the tag DAO by keeping the database that its queries run against.
 */
package app.core;

/** The launcher database's tag DAO: its queries run on the database (query). */
public final class TagQuery implements TagDao {
    public final DatabaseBase query;

    public TagQuery(DatabaseBase query) {
        this.query = query;
    }
}
