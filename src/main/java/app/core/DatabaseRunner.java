/*
 * Static forwarder: performBlocking passes its database, both flags and the block to
 * ValueUtils.resolve unchanged and returns that result.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** ValueUtils.resolve under the name the icon loader calls. */
public final class DatabaseRunner {
    private DatabaseRunner() {
    }

    public static Object performBlocking(DatabaseBase database, boolean readOnly, boolean inTransaction, Function1 block) {
        return ValueUtils.resolve(database, readOnly, inTransaction, block);
    }
}
