/*
 * query passes its database, read-only flag, transaction flag and block unchanged to
 * ValueUtils.resolve and returns whatever that returns.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** Room's blocking query runner under a mangled name (ValueUtils.resolve). */
public final class EngineUtils {
    private EngineUtils() {
    }

    public static Object query(DatabaseBase database, boolean readOnly, boolean inTransaction, Function1 block) {
        return ValueUtils.resolve(database, readOnly, inTransaction, block);
    }
}
