/*
 * Verifies that KeyExtractingComparator compares the keys its function extracts, here string
 * length under natural order. It also checks that reverse gives a new comparator while the
 * original keeps its direction.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.common.base.Function;
import org.junit.Test;

public class KeyExtractingComparatorTest {

    private static final ComparatorBase NATURAL = new ComparatorBase(0) {
        @Override
        public int compare(Object a, Object b) {
            return ((Comparable) a).compareTo(b);
        }
    };

    private static final Function<Object, Object> LENGTH = s -> ((String) s).length();

    @Test
    public void ordersByTheExtractedKey() {
        KeyExtractingComparator byLength = new KeyExtractingComparator(LENGTH, NATURAL);
        assertTrue(byLength.compare("bb", "a") > 0);
        // Strings of equal length compare as 0 whatever their characters, because only the
        // extracted key is compared.
        assertEquals(0, byLength.compare("ab", "cd"));
    }

    @Test
    public void reverseTurnsTheOrderAroundAndLeavesTheOriginal() {
        KeyExtractingComparator byLength = new KeyExtractingComparator(LENGTH, NATURAL);
        SortableComparator reversed = byLength.reverse();
        assertTrue(reversed.compare("bb", "a") < 0);
        assertTrue(byLength.compare("bb", "a") > 0);
    }
}
