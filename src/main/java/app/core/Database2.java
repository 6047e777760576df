/*
 * Adapts a SupportSQLiteDatabase so that callers read query results through the app's DbCursor
 * interface. query and rawQuery both run the SQL on the database and wrap the Android Cursor in
 * Rows. Rows forwards reading, navigation and close one to one. The returned DbCursor holds the
 * only reference to that Cursor, so the caller must close it.
 */
package app.core;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** The open launcher database as the Room query blocks run their SQL on it; rows come back as a DbCursor. */
public final class Database2 {
    public final SupportSQLiteDatabase database;

    public Database2(SupportSQLiteDatabase database) {
        this.database = database;
    }

    /**
     * The SQL runs with no bound arguments, so any values must already be inside the string.
     */
    public DbCursor query(String sql) {
        return new Rows(database.query(sql));
    }

    /**
     * Both names lead to one code path.
     */
    public DbCursor rawQuery(String sql) {
        return query(sql);
    }

    /**
     * Column indexes pass through unchanged, so they are the zero-based positions CursorUtil's
     * lookups return.
     */
    private static final class Rows implements DbCursor {
        private final Cursor cursor;

        Rows(Cursor cursor) {
            this.cursor = cursor;
        }

        @Override public boolean moveToNext() { return cursor.moveToNext(); }
        @Override public long getLong(int column) { return cursor.getLong(column); }
        @Override public String getString(int column) { return cursor.getString(column); }
        @Override public boolean isNull(int column) { return cursor.isNull(column); }
        @Override public int getColumnCount() { return cursor.getColumnCount(); }
        @Override public String getColumnName(int column) { return cursor.getColumnName(column); }
        /**
         * Closing the wrapper closes the underlying Cursor; reading after that is up to the
         * Cursor's own rules.
         */
        @Override public void close() { cursor.close(); }

        // A query's rows take no bindings: those are a compiled statement's.
        @Override public void bindLong(int index, long value) { throw new UnsupportedOperationException(); }
        @Override public void execute() { throw new UnsupportedOperationException(); }
        @Override public int update() { throw new UnsupportedOperationException(); }
    }
}
