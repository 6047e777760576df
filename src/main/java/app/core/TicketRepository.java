/*
 * Runs one applied_theme read as a Kotlin Function1 over a SQLiteDatabase. The mode fixed at
 * construction picks the query, and the result is cast to T unchecked.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** The applied-theme table's reads: 29 the last applied theme (or null), 28 every row's name and version. */
public final class TicketRepository<T> implements Function1<SQLiteDatabase, T> {
    public final int mode;

    public TicketRepository(int mode) {
        this.mode = mode;
    }

    @Override
    public T invoke(SQLiteDatabase db) {
        if (mode == 29) {
            try (Cursor cursor = db.rawQuery("SELECT id, version, name FROM applied_theme ORDER BY id DESC LIMIT 1", null)) {
                // Returns the row with the highest id, with columns mapped in select order; an
                // empty table gives null.
                return cursor.moveToFirst() ? (T) new ThemeRecord(cursor.getLong(0), cursor.getLong(1), cursor.getString(2)) : null;
            }
        }
        // Every mode except 29 lands here. The list is complete before the try closes the cursor.
        try (Cursor cursor = db.rawQuery("SELECT name, version FROM applied_theme ORDER BY id", null)) {
            return (T) versions(cursor);
        }
    }

    static List<ThemeVersion> versions(Cursor cursor) {
        List<ThemeVersion> versions = new ArrayList<>();
        while (cursor.moveToNext()) {
            versions.add(new ThemeVersion(cursor.getString(0), cursor.getLong(1)));
        }
        return versions;
    }
}
