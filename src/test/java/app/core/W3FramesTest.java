/*
 * Calls invokeSuspend directly on hand-built frames whose owner is a lambda, so the test can
 * inspect what a frame passes in and what it hands back. For BasicStyle, equality treats NaN as
 * equal to NaN and 0.0 as different from -0.0, which matches bitwise float comparison rather than
 * ==.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.junit.Test;

/** SesameIntegrationContinuation and SuspendMapContinuation re-enter their owner when resumed; BasicStyle's equality. */
public class W3FramesTest {
    private static final Continuation<Object> NOWHERE = new ContinuationFramesTest.Completion();

    @Test
    public void sesameFrameReentersProvideAndWrapsItsResultInAnOutcome() {
        // Slot 0 records the argument and slot 1 the continuation that the frame hands to the
        // provider.
        Object[] seen = new Object[2];
        ResultProvider provider = (argument, continuation) -> {
            seen[0] = argument;
            seen[1] = continuation;
            return "done";
        };
        SesameIntegrationContinuation frame = new SesameIntegrationContinuation(provider, null);
        Object out = frame.invokeSuspend("delivered");
        assertTrue(out instanceof Outcome);
        assertEquals("done", ((Outcome) out).value);
        // The resumed value is kept in frame.result rather than forwarded: the provider receives
        // null and the frame itself as its continuation, and the label is left negative.
        assertEquals("delivered", frame.result);
        assertEquals(null, seen[0]);
        assertSame(frame, seen[1]);
        assertTrue(frame.label < 0);
    }

    @Test
    public void mapFramePassesASuspensionThroughUnboxed() {
        MapOwner owner = continuation -> CoroutineSingletons.COROUTINE_SUSPENDED;
        SuspendMapContinuation frame = new SuspendMapContinuation(owner, null);
        // The suspension marker comes back as the same object, not wrapped, so callers can still
        // recognise it.
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, frame.invokeSuspend("delivered"));
        assertTrue(frame.resultState < 0);

        SuspendMapContinuation finished = new SuspendMapContinuation(continuation -> 7, null);
        // A plain value, by contrast, is boxed: 7 comes back in ResultBox.value.
        assertEquals(7, ((ResultBox) finished.invokeSuspend(null)).value);
    }

    @Test
    public void basicStyleEqualityTellsSignedZeroScalesApart() {
        ClockFont font = new ClockFont();
        // NaN equals NaN here, and the next lines show that equal scales hash alike while 0.0 and
        // -0.0 stay unequal.
        assertEquals(new BasicStyle(font, Float.NaN), new BasicStyle(font, Float.NaN));
        assertEquals(new BasicStyle(font, 1.5f).hashCode(), new BasicStyle(font, 1.5f).hashCode());
        assertNotEquals(new BasicStyle(font, 0.0f), new BasicStyle(font, -0.0f));
        assertEquals(41, new BasicStyle(font, 1f).getType());
    }
}
