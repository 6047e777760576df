/*
 * Exercises MapView as a set of map entries over three map types, with each test pairing a
 * different first constructor argument with a different map. The tests check size and iteration
 * limits, matching on key and value together, and add semantics where a new value for an existing
 * key counts as a change.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.AbstractMap.SimpleEntry;
import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

public class MapViewTest {
    @Test
    public void arrayMapEntriesCoverOnlyTheUsedSlots() {
        // The last argument, 2, limits the view to the first two slots, so "c" and 3 in the third
        // slot are never seen.
        ArrayBackedMap map = new ArrayBackedMap(new Object[]{"a", "b", "c"}, new Object[]{1, 2, 3}, 2);
        MapView view = new MapView(0, map);
        assertEquals(2, view.size());
        Iterator it = view.iterator();
        assertEquals("a", ((Map.Entry) it.next()).getKey());
        assertEquals("b", ((Map.Entry) it.next()).getKey());
        assertFalse(it.hasNext());
    }

    @Test
    public void sortedViewMatchesWholeEntriesNotJustKeys() {
        ComparableKeyMap map = new ComparableKeyMap();
        map.putEntry("k", 1);
        MapView view = new MapView(1, map);
        // contains compares the value as well: ("k", 1) matches, but ("k", 2) does not, although
        // key "k" is present.
        assertTrue(view.contains(new SimpleEntry("k", 1)));
        assertFalse(view.contains(new SimpleEntry("k", 2)));
        // A stale value leaves the mapping in place.
        assertFalse(view.remove(new SimpleEntry("k", 2)));
        assertEquals(1, map.get("k"));
        assertTrue(view.remove(new SimpleEntry("k", 1)));
        assertTrue(map.isEmpty());
    }

    @Test
    public void addingAnEntryWithANewValueReplacesTheOldOne() {
        OrderedKeyMap map = new OrderedKeyMap();
        MapView view = new MapView(2, map);
        // Adding ("b", 1) changes the set. Adding it again does not. ("b", 2) counts as a change
        // because it replaces the value, which is why map.get("b") ends up 2.
        assertTrue(view.add(new SimpleEntry("b", 1)));
        assertFalse(view.add(new SimpleEntry("b", 1)));
        assertTrue(view.add(new SimpleEntry("b", 2)));
        assertTrue(view.add(new SimpleEntry("a", 0)));
        assertEquals(2, view.size());
        // "a" comes first although it was added last, so iteration follows key order, not
        // insertion order.
        assertEquals("a", ((Map.Entry) view.iterator().next()).getKey());
        assertEquals(2, map.get("b"));
    }
}
