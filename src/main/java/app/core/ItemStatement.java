/*
 * A callback run against a SupportSQLiteDatabase, carrying an item reference, an int and a mode
 * picked at construction.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.jvm.functions.Function1;

/**
 * Rewrites one updated item's row (mode 7 the item, 1 its position, 3 its state). The schema has no
 * item, position or state table, so there is no row to rewrite.
 */
public final class ItemStatement implements Function1<SupportSQLiteDatabase, Object> {
    public final Object first;
    public final int second;
    public final int mode;

    public ItemStatement(Object first, int second, int mode) {
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public Object invoke(SupportSQLiteDatabase database) {
        // Returns null for every mode without touching the database, so callers get nothing back
        // to use.
        return null;
    }
}
