/*
 * Query blocks that take one argument and run on a SqlDatabase. Kind 7 reads one feed type's
 * entries as a PrefEntry array, and kinds 13 and 15 read a theme's stored wallpaper blob; arg
 * fills the first query parameter in each.
 */
package app.core;

import android.database.Cursor;

import kotlin.jvm.functions.Function1;

/** Query blocks of the launcher database with one argument; kind selects one. 7: the feed entries of one feed type;
 * 13 and 15: a theme's stored light and dark wallpaper bitmap. */
public final class IndexedLambda implements Function1<Object, Object> {
    public final Object arg;
    public final int kind;

    public IndexedLambda(Object arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        SqlDatabase database = (SqlDatabase) value;
        switch (kind) {
            case 7:
                // Rows are ordered by id and then item_index, so a feed's items come in their
                // stored positions.
                try (Cursor cursor = database.query("SELECT id, item_id, item_type, item_index FROM Feed WHERE type = ? ORDER BY id, item_index", arg)) {
                    // Sized from the row count and filled one row per slot, so a type with no rows
                    // gives an empty array.
                    PrefEntry[] entries = new PrefEntry[cursor.getCount()];
                    for (int i = 0; cursor.moveToNext(); i++) {
                        // Columns are read by position, matching the SELECT order: id, item_id,
                        // item_type, item_index.
                        entries[i] = new PrefEntry(cursor.getLong(0), cursor.getLong(1), cursor.getInt(2), cursor.getInt(3));
                    }
                    return entries;
                }
            case 13:
            case 15:
                // kind picks the dark flag, with 15 binding 1 and 13 binding 0; kind 15 with theme
                // id 3 reads the row with theme_id 3 and dark 1.
                try (Cursor cursor = database.query("SELECT bitmap FROM WallpaperBitmap WHERE theme_id = ? AND dark = ?", arg, kind == 15 ? 1 : 0)) {
                    // Null when the theme has no stored bitmap for that mode.
                    return cursor.moveToFirst() ? cursor.getBlob(0) : null;
                }
            default:
                throw new IllegalStateException("IndexedLambda kind " + kind);
        }
    }
}
