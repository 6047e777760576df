/*
 * Wraps a SupportSQLiteDatabase so that migrations and queries run SQL through one type. execSQL
 * and query pass straight through. compileStatement wraps the platform statement as a DbCursor.
 * rows reads a whole result into memory.
 */
package app.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** The open database handed to a migration step or a query block. */
public final class SqlDatabase {
    public final SupportSQLiteDatabase database;

    public SqlDatabase(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String sql) {
        this.database.execSQL(sql);
    }

    /**
     * The platform statement is wrapped in a CompiledStatement so callers get a DbCursor.
     */
    public DbCursor compileStatement(String sql) {
        return new CompiledStatement(database.compileStatement(sql));
    }

    /**
     * The args bind in order to the "?" placeholders in sql.
     */
    public Cursor query(String sql, Object... args) {
        return this.database.query(sql, args);
    }

    // Each row as column name to value, in the query's order.
    public List<ContentValues> rows(String sql, Object... args) {
        // A query that finds no rows gives an empty list, not null.
        List<ContentValues> rows = new ArrayList<>();
        // try-with-resources closes the cursor even when reading a row throws.
        try (Cursor cursor = query(sql, args)) {
            while (cursor.moveToNext()) {
                ContentValues row = new ContentValues();
                // Copies only the row the cursor is on now, so a new ContentValues is needed for
                // each pass of the loop.
                DatabaseUtils.cursorRowToContentValues(cursor, row);
                rows.add(row);
            }
        }
        return rows;
    }
}
