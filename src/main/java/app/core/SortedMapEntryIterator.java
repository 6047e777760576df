/*
 * Delegates iteration over a map's entries to the map's own entry-set iterator.
 */
package app.core;

import java.util.Iterator;

/** Walks a ComparableKeyMap's entries in key order. */
public final class SortedMapEntryIterator implements Iterator {
    public final Iterator entries;

    public SortedMapEntryIterator(ComparableKeyMap map) {
        // The iterator is taken once here, so every call below works on that single pass.
        this.entries = map.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return entries.next();
    }

    @Override
    public void remove() {
        // Removal goes through the entry-set iterator, so it follows that set's own removal rules.
        entries.remove();
    }
}
