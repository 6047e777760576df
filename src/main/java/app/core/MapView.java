/*
 * Exposes a map's mappings as a Set of entries, sending each operation by kind to one of three
 * backing map types. Kind 0 views an ArrayBackedMap and relies on AbstractSet defaults built on
 * its entry iterator. Kind 1 views a ComparableKeyMap, and size and iterator treat any other kind
 * as an OrderedKeyMap. For kinds 1 and 2, adds and removals call the map's own put and remove
 * methods, so changes made through the set show up in the map.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapView extends AbstractSet {
    // Selects which kind of backing map this entry set views.
    public final int kind;
    public final Map map;

    /**
     * Kinds 1 and 2 answer with one key lookup: the entry is present when the map's current value
     * for its key is the same object as the entry's value, or equals it. Other kinds fall back to
     * AbstractCollection's linear scan through iterator(). For kinds 1 and 2, a non-entry argument
     * throws ClassCastException.
     */
    @Override
    public boolean contains(Object obj) {
        boolean ret = true;
        switch (kind) {
        case 1: {
            Map.Entry<?,?> posEntry = (Map.Entry<?,?>) obj;
            Object current = ((ComparableKeyMap)map).get(posEntry.getKey());
            Object value = posEntry.getValue();
            ret = current == value || current != null && current.equals(value);
            break;
        }
        case 2: {
            Map.Entry<?,?> posEntry = (Map.Entry<?,?>) obj;
            Object key = posEntry.getKey();
            Object current = ((OrderedKeyMap)map).get(key);
            Object value = posEntry.getValue();
            ret = current == value || current != null && current.equals(value);
            break;
        }
        default: {
            ret = super.contains(obj);
            break;
        }
        }
        return ret;
    }

    /**
     * Kind 0 reads the ArrayBackedMap's entryCount field directly, and any kind above 1 is read as
     * an OrderedKeyMap.
     */
    @Override
    public final int size() {
        int ret = 0;
        switch (kind) {
        case 0: ret = ((ArrayBackedMap)map).entryCount; break;
        case 1: ret = ((ComparableKeyMap)map).size(); break;
        default: ret = ((OrderedKeyMap)map).size(); break;
        }
        return ret;
    }

    @Override
    public boolean add(Object obj) {
        boolean ret = true;
        switch (kind) {
        case 1: {
            Map.Entry<Comparable<Object>, Object> posEntry =
                (Map.Entry<Comparable<Object>, Object>) obj;
            // If an equal mapping is already present, add does nothing and returns false.
            // Otherwise the put stores the value and replaces any different value the key had.
            if (!contains(posEntry)) {
                ((ComparableKeyMap)map).putEntry(posEntry.getKey(), posEntry.getValue());
                ret = true;
            } else {
                ret = false;
            }
            break;
        }
        case 2: {
            Map.Entry<Comparable<Object>, Object> posEntry =
                (Map.Entry<Comparable<Object>, Object>) obj;
            if (!contains(posEntry)) {
                ((OrderedKeyMap)map).putSorted(
                    posEntry.getKey(),
                    posEntry.getValue());
                ret = true;
            } else {
                ret = false;
            }
            break;
        }
        default: {
            // AbstractCollection.add throws UnsupportedOperationException, so entries cannot be
            // added through this view for these kinds.
            ret = super.add(obj);
            break;
        }
        }
        return ret;
    }

    @Override
    public boolean remove(Object obj) {
        boolean ret = true;
        switch (kind) {
        case 1: {
            Map.Entry<?,?> posEntry = (Map.Entry<?,?>)obj;
            // Removes only when the key currently maps to an equal value. A matching key with some
            // other value is left alone and false is returned.
            if (!contains(posEntry)) { ret = false; }
            else { ((ComparableKeyMap)map).remove(posEntry.getKey()); }
            break;
        }
        case 2: {
            Map.Entry<?,?> posEntry = (Map.Entry<?,?>)obj;
            if (!contains(posEntry)) { ret = false; }
            else { ((OrderedKeyMap)map).remove(posEntry.getKey()); }
            break;
        }
        default: {
            ret = super.remove(obj);
            break;
        }
        }
        return ret;
    }

    @Override
    public void clear() {
        switch (kind) {
        case 1: { ((ComparableKeyMap)map).clear(); break; }
        case 2: { ((OrderedKeyMap)map).clear(); break; }
        default: super.clear();
        }
    }

    @Override
    public Iterator iterator() {
        Iterator ret = null;
        switch (kind) {
        case 0: ret = new ArrayMapEntryIterator((ArrayBackedMap)map); break;
        case 1: ret = new SortedMapEntryIterator((ComparableKeyMap)map); break;
        default: ret = new SortedMapEntryIterator((OrderedKeyMap)map); break;
        }
        return ret;
    }

    public MapView(int what, Map map) {
        kind = what;
        this.map = map;
    }

}
