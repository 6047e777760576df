/*
 * Given an open database, builds one row from the ThemeRecord and inserts it into applied_theme
 * with insertOrThrow. A failed insert therefore surfaces as an SQLException, where a plain insert
 * would return -1.
 */
package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The applied-theme table's write (mode 29): adds the record as a new row. */
public final class TrackIndicatorVisibility implements Function1<SQLiteDatabase, Unit> {
    public final int mode;
    public final PlayerDao dao;
    public final ThemeRecord record;

    public TrackIndicatorVisibility(int mode, PlayerDao dao, ThemeRecord record) {
        this.mode = mode;
        this.dao = dao;
        this.record = record;
    }

    @Override
    public Unit invoke(SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        // An id of 0 leaves the id column out of the row; any other id is written as given.
        if (record.getId() != 0) {
            values.put("id", record.getId());
        }
        values.put("name", record.getName());
        values.put("version", record.getVersion());
        db.insertOrThrow("applied_theme", null, values);
        return Unit.INSTANCE;
    }
}
