/*
 * Exposes the values of a collection or map as a Kotlin sequence.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

/** Kind 1: the values of a collection or map as a sequence. */
public final class ItemFilter implements ItemSequence {
    public final int kind;
    public final Object source;

    public ItemFilter(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator<Object> iterator() {
        // Each call starts a fresh iterator over the current contents; a source that is neither a
        // Map nor an Iterable throws ClassCastException.
        return ((Iterable<Object>) (source instanceof Map ? ((Map) source).values() : source)).iterator();
    }
}
