/*
 * Drives the two continuation frames directly, with no coroutine runtime, by calling invokeSuspend
 * and resumeWith with fixed results and checking what each frame stores and returns.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import dralalio.launcher.text.TextProvider;

import org.junit.Test;

/** ResumableCall and WrappedContinuation re-enter their owner's suspend call when resumed. */
public class ResumableContinuationsTest {
    /**
     * A completion from ContinuationFramesTest that the frames are chained to but that these tests
     * never inspect.
     */
    private static final Continuation<Object> NOWHERE = new ContinuationFramesTest.Completion();

    @Test
    public void resumableCallReentersFetchMarkedAsResumed() {
        List<Object> frames = new ArrayList<>();
        // The provider records the continuation it is handed, so the test can see that the call
        // passes itself back in.
        TextProvider provider = (request, continuation) -> {
            frames.add(continuation);
            return "text";
        };
        ResumableCall call = new ResumableCall(provider, new Continuation2(NOWHERE) {});
        assertEquals("text", call.invokeSuspend("delivered"));
        assertEquals("delivered", call.result);
        assertSame(call, frames.get(0));
        // A negative label is the state invokeSuspend leaves behind before it re-enters fetch.
        assertTrue(call.label < 0);
    }

    @Test
    public void wrappedContinuationBoxesAFinishedQueryAndPassesASuspensionOn() {
        Object[] answer = {"stats"};
        // The query returns whatever answer holds, so one frame can be tested for both a finished
        // result and a suspension.
        WrappedContinuation frame = new WrappedContinuation((first, second, continuation) -> answer[0], null);
        Object boxed = frame.resumeWith("delivered");
        assertTrue(boxed instanceof ResultBox);
        assertEquals("stats", ((ResultBox) boxed).value);
        assertTrue(frame.resumeState < 0);

        // When the query suspends, resumeWith passes the suspension marker on as it is instead of
        // boxing it.
        answer[0] = SuspendMarkers.COROUTINE_SUSPENDED;
        assertSame(SuspendMarkers.COROUTINE_SUSPENDED, frame.resumeWith("again"));
    }
}
