/*
 * Presents an ImmutableMapEntrySet's entries as an indexed list, reading the backing array on each
 * get instead of copying it.
 */
package app.core;

import java.util.AbstractMap;

/** The entries of an ImmutableMapEntrySet as a list, read from its alternating key/value array. */
public final class SetListView extends BaseImmutableCollection {
    public final ImmutableMapEntrySet entrySet;

    public SetListView(ImmutableMapEntrySet entrySet) {
        this.entrySet = entrySet;
    }

    @Override
    public Object get(int index) {
        // Entry i pairs the key at 2i with the value at 2i+1, so index 1 reads array[2] and
        // array[3].
        return new AbstractMap.SimpleImmutableEntry(entrySet.array[2 * index], entrySet.array[2 * index + 1]);
    }

    @Override
    public int size() {
        return entrySet.count;
    }
}
