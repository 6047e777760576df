/*
 * Sets BooleanArrayList's fields directly to check that build copies only the first size flags and
 * how ensureCapacity grows the backing array.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BooleanArrayListTest {

    @Test
    public void buildGivesOnlyTheFilledPart() {
        BooleanArrayList list = new BooleanArrayList();
        list.flags = new boolean[] {true, false, true, false};
        list.size = 3;
        assertArrayEquals(new boolean[] {true, false, true}, (boolean[]) list.build());
    }

    @Test
    public void growsToDoubleOrToTheRequestWhicheverIsLarger() {
        BooleanArrayList list = new BooleanArrayList();
        list.flags = new boolean[8];
        // Trace: at length 8 a request of 8 needs no growth. A request of 10 doubles to 16, since
        // 16 exceeds 10. A request of 40 beats the doubled 32, so the array becomes 40.
        list.ensureCapacity(8);
        assertEquals(8, list.flags.length);
        list.ensureCapacity(10);
        assertEquals(16, list.flags.length);
        list.ensureCapacity(40);
        assertEquals(40, list.flags.length);
    }
}
