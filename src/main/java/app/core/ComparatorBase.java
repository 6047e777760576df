/*
 * Forwards its int argument straight to SortableComparator and adds nothing.
 */
package app.core;

/** SortableComparator under its other name. */
public abstract class ComparatorBase extends SortableComparator {
    public ComparatorBase(int i) {
        super(i);
    }
}
