/*
 * Read-only query blocks run against a SqlDatabase. Kind 19 returns the schema version as an
 * Integer, and kind 21 returns every Widget row as a WidgetInfo array in id order; any other kind
 * throws.
 */
package app.core;

import android.database.Cursor;

import kotlin.jvm.functions.Function1;

/**
 * Query blocks of the launcher database, run on the SqlDatabase they are given; kind selects one.
 * 19: the schema version; 21: the placed widgets.
 */
public final class IndexFunction implements Function1<Object, Object> {
    public final Object target;
    public final int kind;

    public IndexFunction(int kind) {
        this(null, kind);
    }

    public IndexFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        SqlDatabase database = (SqlDatabase) value;
        switch (kind) {
            case 19:
                // getVersion reads SQLite's user_version, which is 0 for a database never given
                // one.
                return database.database.getVersion();
            case 21:
                try (Cursor cursor = database.query("SELECT id, widget_id, package_name, class_name FROM Widget ORDER BY id")) {
                    // The array is sized from the row count before reading, so each row fills one
                    // slot, and an empty table yields an empty array.
                    WidgetInfo[] widgets = new WidgetInfo[cursor.getCount()];
                    // The cursor starts before the first row, so the loop visits slots 0 to
                    // count-1 in order.
                    for (int i = 0; cursor.moveToNext(); i++) {
                        // Columns are read by position, so their order must match the SELECT list:
                        // id, widget_id, package_name, class_name.
                        widgets[i] = new WidgetInfo(cursor.getLong(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3));
                    }
                    return widgets;
                }
            default:
                throw new IllegalStateException("IndexFunction kind " + kind);
        }
    }
}
