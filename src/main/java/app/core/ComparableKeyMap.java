/*
 * A TreeMap that uses natural key ordering.
 */
package app.core;

import java.util.TreeMap;

/** A map kept in the natural order of its Comparable keys. */
public class ComparableKeyMap extends TreeMap {
    public Object putEntry(Comparable key, Object value) {
        // Returns the previous value for key, or null; a null key or keys that cannot be compared
        // with each other throw.
        return put(key, value);
    }
}
