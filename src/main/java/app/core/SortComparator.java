/*
 * Orders two objects by running each selector on both in array order.
 */
package app.core;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Kotlin's compareBy(selectors): the first selector whose values differ decides. */
public final class SortComparator implements Comparator<Object> {
    public final int kind;
    public final Action[] selectors;

    public SortComparator(int kind, Action[] selectors) {
        this.kind = kind;
        this.selectors = selectors;
    }

    @Override
    public int compare(Object a, Object b) {
        for (Action selector : selectors) {
            // compareValues puts null before any non-null value. Selectors rank then label give
            // (1,"b") against (1,"a"): rank gives 0, label gives a positive number.
            int order = ComparisonsKt.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
            if (order != 0) {
                return order;
            }
        }
        // Reached when every selector ties, or when there are no selectors.
        return 0;
    }
}
