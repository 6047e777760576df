/*
 * Checks how IdleTimeout's enter and exit keep the static watchdog heap in step. Entering with a
 * timeout puts the instance at the front of that shared heap, and exiting takes it out again. exit
 * reports whether a timeout was recorded, and a second enter without an exit throws.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class IdleTimeoutTest {
    @Test
    public void enterThenExitBeforeFiringReportsNoTimeout() {
        IdleTimeout timeout = new IdleTimeout();
        timeout.timeoutNanos = 1_000_000_000L;
        timeout.enter();
        assertEquals(timeout, IdleTimeout.watchdog.first());
        assertFalse(timeout.exit());
        // A heapIndex of -1 marks an instance that is no longer in the watchdog heap, which
        // matches first() returning null just below.
        assertEquals(-1, timeout.heapIndex);
        assertEquals(null, IdleTimeout.watchdog.first());
    }

    @Test
    public void exitAfterTheWatchdogFiredReportsTimeout() {
        IdleTimeout timeout = new IdleTimeout();
        timeout.state = 2;
        assertTrue(timeout.exit());
        assertEquals(0, timeout.state);
    }

    @Test
    public void withoutTimeoutOrDeadlineEnterSchedulesNothing() {
        IdleTimeout timeout = new IdleTimeout();
        timeout.enter();
        assertEquals(0, timeout.state);
        assertFalse(timeout.exit());
    }

    @Test
    public void enteringTwiceIsRejected() {
        IdleTimeout timeout = new IdleTimeout();
        timeout.hasDeadline = true;
        timeout.enter();
        try {
            timeout.enter();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Unbalanced enter/exit", e.getMessage());
        } finally {
            // Exiting in finally undoes the first enter even when an assertion fails, so the
            // static watchdog is left empty for the other tests.
            timeout.exit();
        }
    }
}
