/*
 * Checks `GateFailed`'s value semantics. Equality follows the gate, and `toString` names it. A
 * null gate compares equal but throws from `hashCode`.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class GateFailedTest {

    @Test
    public void equalityAndHashFollowTheGate() {
        ThemeSettings2 gate = new ThemeSettings2() { };
        assertEquals(new GateFailed(gate), new GateFailed(gate));
        assertEquals(new GateFailed(gate).hashCode(), new GateFailed(gate).hashCode());
        // A different gate instance makes the two failures unequal.
        assertNotEquals(new GateFailed(gate), new GateFailed(new ThemeSettings2() { }));
        assertEquals(new GateFailed(null), new GateFailed(null));
        assertEquals("GateFailed(gate=null)", new GateFailed(null).toString());
    }

    @Test(expected = NullPointerException.class)
    public void hashOfANullGateThrows() {
        new GateFailed(null).hashCode();
    }
}
