/*
 * A page-query callback holding offset, count and mode; applying it to any SqlDatabase throws an
 * UnsupportedOperationException whose message names the mode, such as "ItemsBlock mode 2 has no
 * query".
 */
package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The tag DAO's page queries (offset, count), picked by mode (0 and 2). No file of the code holds
 * their SQL, and the schema has no table they could be read from, so they throw.
 */
public final class ItemsBlock implements Function1<SqlDatabase, Object> {
    public final int offset;
    public final int count;
    public final int mode;

    public ItemsBlock(int offset, int count, int mode) {
        this.offset = offset;
        this.count = count;
        this.mode = mode;
    }

    @Override
    public Object invoke(SqlDatabase database) {
        throw new UnsupportedOperationException("ItemsBlock mode " + mode + " has no query");
    }
}
