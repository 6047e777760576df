/*
 * Filters an object down to a CachedSource.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** Kind 28: a search entry as a cached source, null for anything else. */
public final class SortOrder implements Function1<Object, Object> {
    public final int kind;

    public SortOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        // Returns the same object, uncast, so callers can test the result for null.
        return item instanceof CachedSource ? item : null;
    }
}
