/*
 * Joins query rows and compiled statements in one interface, so which methods work depends on the
 * implementation, e.g. Database2's rows throw on bindLong, execute and update.
 */
package app.core;

/** A compiled statement or query result of the app's database, read by column index. */
public interface DbCursor {
    boolean moveToNext();

    long getLong(int column);

    String getString(int column);

    boolean isNull(int column);

    int getColumnCount();

    String getColumnName(int column);

    void bindLong(int index, long value);

    void execute();

    int update();

    void close();
}
