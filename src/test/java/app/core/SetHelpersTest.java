/*
 * Checks that the SetHelpers contains checks answer through a TagMap's lookups and that asking for
 * a key set is refused. The map helper backs all three lookups with one HashMap, so a key found by
 * one lookup is found by all.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class SetHelpersTest {

    private static TagMap map(Map<String, Object> values) {
        return new TagMap() {
            public Object getByName(String name) { return values.get(name); }
            public Object getByTag(String tag) { return values.get(tag); }
            public Object getById(String id) { return values.get(id); }
        };
    }

    @Test
    public void containsChecksFollowTheLookups() {
        Map<String, Object> values = new HashMap<>();
        values.put("a", 1);
        values.put("nullValued", null);
        TagMap map = map(values);
        assertTrue(SetHelpers.containsName(map, "a"));
        assertTrue(SetHelpers.containsTag(map, "a"));
        assertTrue(SetHelpers.containsId(map, "a"));
        assertFalse(SetHelpers.containsName(map, "b"));
        // A key mapped to null counts as absent, so the checks test the looked-up value, not
        // whether the key is present.
        assertFalse(SetHelpers.containsId(map, "nullValued"));
    }

    @Test(expected = UnsupportedOperationException.class)
    public void setViewsAreNotSupported() {
        // keySet throws UnsupportedOperationException even for an empty map.
        SetHelpers.keySet(map(new HashMap<>()));
    }
}
