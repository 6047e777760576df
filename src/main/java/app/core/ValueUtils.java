/*
 * Static helpers over Kotlin list builders, the default settings and Room databases. fetch, query
 * and loadBytes all delegate to resolve, which picks a connection, wraps it in SqlDatabase and
 * runs the block on it, inside a transaction when asked.
 */
package app.core;

import java.util.List;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's buildList internals (createListBuilder / build) under the names the code calls them by,
 * and Room's blocking query runner (resolve; loadBytes for a block that reads a blob).
 */
public final class ValueUtils {
    private ValueUtils() {
    }

    public static <E> List<E> newList() {
        // The result is a mutable builder list; build or wrap turns it into the finished list.
        return CollectionsKt.createListBuilder();
    }

    public static <E> List<E> build(List<E> builder) {
        return CollectionsKt.build(builder);
    }

    public static <E> List<E> wrap(List<E> builder) {
        // Same call as build, so the two are interchangeable.
        return CollectionsKt.build(builder);
    }

    /** Runs fetch on the app's default settings. */
    public static Object fetchValue(android.content.Context context, boolean readOnly, boolean inTransaction, ValueFetch fetch) {
        // The preferences are the app's default SharedPreferences file for the context's package.
        return fetch.invoke(android.preference.PreferenceManager.getDefaultSharedPreferences(context));
    }

    /** resolve under the name the loaders call it by. */
    public static Object fetch(DatabaseBase database, boolean readOnly, boolean inTransaction, Function1 block) {
        return resolve(database, readOnly, inTransaction, block);
    }

    // Runs block on the database's connection, inside a transaction when inTransaction is set.
    public static Object resolve(DatabaseBase database, boolean readOnly, boolean inTransaction, Function1 block) {
        // Only a read-only call outside a transaction takes the readable database: (true, false)
        // reads, while (true, true) and (false, either) open the writable one, since a transaction
        // may write.
        SupportSQLiteDatabase connection = readOnly && !inTransaction
                ? database.getOpenHelper().getReadableDatabase()
                : database.getOpenHelper().getWritableDatabase();
        // With no transaction, the block's result comes back directly and any exception propagates
        // with nothing to roll back.
        if (!inTransaction) {
            return block.invoke(new SqlDatabase(connection));
        }
        connection.beginTransaction();
        try {
            Object result = block.invoke(new SqlDatabase(connection));
            // Reached only when block returns normally; if it throws, endTransaction in the
            // finally block rolls everything back and the exception propagates.
            connection.setTransactionSuccessful();
            return result;
        } finally {
            connection.endTransaction();
        }
    }

    /** resolve under the name the profile lookup calls. */
    public static Object query(DatabaseBase database, boolean readOnly, boolean inTransaction, Function1 block) {
        return resolve(database, readOnly, inTransaction, block);
    }

    public static byte[] loadBytes(DatabaseBase database, boolean readOnly, boolean inTransaction, Function1 block) {
        // The block must return a byte array or null; any other result fails this cast.
        return (byte[]) resolve(database, readOnly, inTransaction, block);
    }
}
