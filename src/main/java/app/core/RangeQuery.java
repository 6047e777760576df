/*
 * A database function that reads the app-use sessions started inside a closed time range. Each
 * session is joined to its package name, and the results come back as an array ordered by start
 * time. Only kind 8 is handled.
 */
package app.core;

import android.database.Cursor;

import kotlin.jvm.functions.Function1;

/** A query over a time range, picked by kind: 8 reads the app sessions begun in it, oldest first (UsageRecord[]). */
public final class RangeQuery implements Function1<SqlDatabase, Object> {
    public final int kind;
    public final long begin;
    public final long end;

    public RangeQuery(int kind, long begin, long end) {
        this.kind = kind;
        this.begin = begin;
        this.end = end;
    }

    @Override
    public Object invoke(SqlDatabase database) {
        if (kind != 8) {
            throw new IllegalStateException("RangeQuery kind " + kind);
        }
        // Both bounds are inclusive; try-with-resources closes the cursor even if reading fails.
        try (Cursor cursor = database.query("SELECT start_time, package_name FROM AppUseSession JOIN AppUseId ON app_id = internal_id"
                + " WHERE start_time >= ? AND start_time <= ? ORDER BY start_time", begin, end)) {
            // The array is sized from the cursor's row count, so the loop fills every slot.
            UsageRecord[] records = new UsageRecord[cursor.getCount()];
            for (int i = 0; cursor.moveToNext(); i++) {
                records[i] = new UsageRecord(cursor.getLong(0), new UsageTarget(cursor.getString(1)));
            }
            return records;
        }
    }
}
