/*
 * Hands the writable database to a caller's block and returns the block's result, wrapping the
 * call in a transaction only when inTransaction is set.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.jvm.functions.Function1;

/** Room's DBUtil.performBlocking: runs block on the writable database, in a transaction if asked. */
public final class RoomQueries {
    public static Object performBlocking(RoomDatabase db, boolean readOnly, boolean inTransaction, Function1<SupportSQLiteDatabase, Object> block) {
        SupportSQLiteDatabase database = db.getOpenHelper().getWritableDatabase();
        if (!inTransaction) {
            return block.invoke(database);
        }
        // If the block throws, the success mark is skipped, so endTransaction in the finally rolls
        // the work back.
        database.beginTransaction();
        try {
            Object result = block.invoke(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
