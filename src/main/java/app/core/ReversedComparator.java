/*
 * compare swaps its arguments before asking forward, so forward's answer for (b, a) is the result
 * for (a, b).
 */
package app.core;

import java.io.Serializable;

/** Orders as the wrapped comparator does, in reverse. */
public final class ReversedComparator extends SortableComparator implements Serializable {
    public final SortableComparator forward;

    public ReversedComparator(SortableComparator forward) {
        this.forward = forward;
    }

    @Override
    public int compare(Object a, Object b) {
        // Swapping rather than negating stays correct when forward returns Integer.MIN_VALUE,
        // which has no positive counterpart.
        return this.forward.compare(b, a);
    }
}
