package app.core;

import java.util.AbstractMap;
import java.util.Set;

/** A read-only map over parallel key and value arrays, of which the first entryCount slots are used. */
public class ArrayBackedMap extends AbstractMap {
    public final Object[] keys;
    public final Object[] values;
    public final int entryCount;

    public ArrayBackedMap(Object[] keys, Object[] values, int entryCount) {
        this.keys = keys;
        this.values = values;
        this.entryCount = entryCount;
    }

    @Override
    public Set entrySet() {
        return new MapView(0, this);
    }
}
