/*
 * Checks `FlowContinuation.resumeWith`. It stores the result, sets the sign bit of `resumeState`
 * and calls the owner block again with two nulls and itself. It returns whatever the owner
 * returns.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class FlowContinuationTest {
    @Test
    public void resumingStoresTheResultAndReentersTheOwner() {
        List<Object[]> calls = new ArrayList<>();
        FlowContinuation continuation = new FlowContinuation((a, b, c) -> {
            calls.add(new Object[] {a, b, c});
            return "done";
        }, null);
        continuation.resumeState = 1;

        Object returned = continuation.resumeWith("token");

        assertEquals("done", returned);
        assertEquals("token", continuation.result);
        // `Integer.MIN_VALUE | 1` keeps label 1 and adds the sign bit that marks the call as a
        // resumption.
        assertEquals(Integer.MIN_VALUE | 1, continuation.resumeState);
        assertNull(calls.get(0)[0]);
        assertNull(calls.get(0)[1]);
        assertSame(continuation, calls.get(0)[2]);
    }
}
