/*
 * Checks OrderedKey.compareTo, which compares by Priority tier first and by order only when tiers
 * are equal, and accepts, which casts its argument to a key. The key helper builds an anonymous
 * subclass.
 */
package app.core;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OrderedKeyTest {

    private static OrderedKey key(int tier, int order) {
        return new OrderedKey(new Priority(tier), order) { };
    }

    @Test
    public void tierDecidesBeforeOrder() {
        assertTrue(key(0, 9).compareTo(key(1, 0)) < 0);
        assertTrue(key(1, 0).compareTo(key(0, 9)) > 0);
    }

    @Test
    public void orderBreaksTiesWithinATier() {
        assertTrue(key(1, 1).compareTo(key(1, 2)) < 0);
        assertTrue(key(1, 2).compareTo(key(1, 2)) == 0);
    }

    @Test(expected = ClassCastException.class)
    public void acceptsOnlyOtherKeys() {
        assertTrue(key(0, 0).accepts(key(1, 1)));
        // A non-key argument throws ClassCastException instead of returning false.
        key(0, 0).accepts("not a key");
    }
}
