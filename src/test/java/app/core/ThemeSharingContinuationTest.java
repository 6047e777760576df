/*
 * Checks the continuation frame of a suspending share call: invokeSuspend stores the resumed value
 * and calls the share function again with the frame itself. A finished value comes back wrapped in
 * Result2, while the suspension marker is passed on unchanged.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ThemeSharingContinuationTest {
    @Test
    public void resumingReentersShareThemeWithTheFrameAndWrapsItsValue() {
        Object[] seen = new Object[1];
        ThemeSharingContinuation frame = new ThemeSharingContinuation((theme, continuation) -> {
            seen[0] = continuation;
            return "shared";
        }, null);

        Object out = frame.invokeSuspend("resumed");

        assertSame(frame, seen[0]);
        assertEquals("resumed", frame.result);
        // Only the sign is checked: after a resume, invokeSuspend leaves label below zero.
        assertTrue(frame.label < 0);
        assertEquals("shared", ((Result2) out).value);
    }

    @Test
    public void aSuspendedShareIsPassedOnUnwrapped() {
        ThemeSharingContinuation frame = new ThemeSharingContinuation(
                (theme, continuation) -> SuspendMarker.COROUTINE_SUSPENDED, null);
        assertSame(SuspendMarker.COROUTINE_SUSPENDED, frame.invokeSuspend(null));
    }
}
