/*
 * Tests AllConditions, which accepts an item only when every condition in its list accepts it. It
 * checks conditions in list order and stops at the first one that rejects.
 */
package b;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class AllConditionsTest {

    @Test
    public void acceptsOnlyWhatEveryConditionAccepts() {
        Condition nonNull = item -> item != null;
        Condition isString = item -> item instanceof String;
        AllConditions all = new AllConditions(new ArrayList<>(Arrays.asList(nonNull, isString)));
        assertTrue(all.test("x"));
        assertFalse(all.test(1));
        // null fails the first condition, so isString never sees it.
        assertFalse(all.test(null));
    }

    @Test
    public void emptyListAcceptsEverything() {
        // With no conditions, nothing can reject, so even null is accepted.
        assertTrue(new AllConditions(new ArrayList<>()).test(null));
    }

    @Test
    public void stopsAtFirstRejection() {
        int[] calls = {0};
        Condition rejects = item -> false;
        Condition counts = item -> ++calls[0] > 0;
        new AllConditions(new ArrayList<>(Arrays.asList(rejects, counts))).test("x");
        // The counting condition comes after one that always rejects, so it never runs and the
        // counter stays 0.
        assertTrue(calls[0] == 0);
    }
}
