/*
 * Walks the given list by index without copying it, so changes to the list show up mid-walk.
 */
package app.core;

import java.util.List;

/** Iterates a list of static sources; kind is kept for the caller. */
public class ScrollIterator1 implements ScrollIterator {
    public final int kind;
    public final List<?> items;
    private int index;

    public ScrollIterator1(int kind, List<?> items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return index < items.size();
    }

    @Override
    public Object next() {
        // Past the end, the list's get throws IndexOutOfBoundsException rather than
        // NoSuchElementException.
        return items.get(index++);
    }
}
