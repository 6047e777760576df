/*
 * Base for immutable list views: iterators are wrapped read-only, and the elements are copied into
 * arrays in order.
 */
package app.core;

import java.util.AbstractList;

/** An immutable list view: read-only iteration, and copying its elements into an array. */
public abstract class BaseImmutableCollection extends AbstractList {
    @Override
    public ReadOnlyIterator listIterator(int index) {
        return new ReadOnlyIterator(super.listIterator(index));
    }

    /** Copies the elements to dst from offset on and returns the offset after the last one. */
    public int copyIntoArray(int offset, Object[] dst) {
        for (int i = 0; i < size(); i++) {
            // dst must have room for size() slots from offset on; for example, offset 2 with three
            // elements fills dst[2..4] and returns 5.
            dst[offset++] = get(i);
        }
        return offset;
    }
}
