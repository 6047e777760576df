/*
 * A comparator on ValueWrapper pairs that orders them by their numeric second part, largest first.
 */
package app.core;

import java.util.Comparator;

/** Orders pairs by kind: 4 by their second part, a number, largest first. */
public final class IndexedPredicate implements Comparator<Object> {
    public final int kind;

    public IndexedPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // b is compared against a, which reverses the order: seconds 3 and 7 sort as 7, 3.
        // Double.compare ranks NaN above all numbers, so it sorts first.
        return Double.compare(((Number) ((ValueWrapper) b).second).doubleValue(), ((Number) ((ValueWrapper) a).second).doubleValue());
    }
}
