package app.core;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the used slots of an ArrayBackedMap as entries, in array order. */
public final class ArrayMapEntryIterator implements Iterator {
    public final ArrayBackedMap map;
    public int index;

    public ArrayMapEntryIterator(ArrayBackedMap map) {
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        return index < map.entryCount;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = index++;
        return new AbstractMap.SimpleImmutableEntry(map.keys[i], map.values[i]);
    }
}
