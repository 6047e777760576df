/*
 * Exercises hand-built suspend frames: DelayContinuation, ContinuationWrapper and
 * ResumableCallback. resumeWith stores the value, sets the sign bit of the frame's label or state,
 * and re-enters the owner with the frame itself. Whatever the owner returns goes to the caller
 * frame and on to Completion, unless it is the suspend marker. Completion records what arrives, so
 * a test can see both what the owner was called with and what reached the end. DeferredTask is
 * checked as a direct call into its owner's compute.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

/** Frames resumed the way Kotlin resumes them: resumeWith re-enters the owner with the frame. */
public class ContinuationFramesTest {
    /**
     * The end of the chain: it records each result in arrival order and offers an empty context,
     * since no frame here needs one.
     */
    static final class Completion implements Continuation<Object> {
        final List<Object> results = new ArrayList<>();

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            results.add(result);
        }
    }

    /** The caller's frame: hands the value it is resumed with on to the completion. */
    static ContinuationBase caller(Completion completion) {
        // invokeSuspend returns its input unchanged, so whatever the inner frame produced is
        // exactly what Completion receives.
        return new ContinuationBase(completion) {
            @Override
            public Object invokeSuspend(Object result) {
                return result;
            }
        };
    }

    /**
     * The same pass-through frame built on Continuation2, the caller type that ContinuationWrapper
     * and ResumableCallback take.
     */
    static Continuation2 caller2(Completion completion) {
        return new Continuation2(completion) {
            @Override
            public Object invokeSuspend(Object result) {
                return result;
            }
        };
    }

    @Test
    public void resumedFrameReentersOwnerAndCompletesCallerWithItsValue() {
        Completion completion = new Completion();
        List<Object> seen = new ArrayList<>();
        // The owner records the continuation it is re-entered with and returns "done" as the value
        // of the call that had suspended.
        DelayContinuation frame = new DelayContinuation(continuation -> {
            seen.add(continuation);
            return "done";
        }, caller(completion));
        // A preset label shows that resumeWith keeps the low bits: 2 becomes Integer.MIN_VALUE | 2
        // instead of being overwritten.
        frame.label = 2;
        // Kotlin's own resume entry, as after a delay.
        frame.resumeWith("slept");
        assertSame(frame, seen.get(0));
        assertEquals("slept", frame.result);
        // Integer.MIN_VALUE | 2 is 0x80000002: the sign bit is set while state 2 is kept in the
        // low bits.
        assertEquals(Integer.MIN_VALUE | 2, frame.label);
        assertEquals(List.of("done"), completion.results);
    }

    @Test
    public void suspendedOwnerLeavesCallerWaiting() {
        Completion completion = new Completion();
        // The owner returns the suspend marker, so the caller frame must not be resumed and
        // Completion stays empty.
        DelayContinuation frame = new DelayContinuation(continuation -> SuspendMarker.COROUTINE_SUSPENDED, caller(completion));
        frame.resumeWith("x");
        assertTrue(completion.results.isEmpty());
    }

    @Test
    public void resumeShapedFrameReentersStateMachine() {
        Completion completion = new Completion();
        List<Object> args = new ArrayList<>();
        // This owner takes an argument and a continuation, recording both before returning "next".
        ContinuationWrapper frame = new ContinuationWrapper((arg, continuation) -> {
            args.add(arg);
            args.add(continuation);
            return "next";
        }, caller2(completion));
        frame.resumeWith("value");
        // The state machine is re-entered with a null argument; the resumed value is read from
        // frame.result instead.
        assertNull(args.get(0));
        assertSame(frame, args.get(1));
        assertEquals("value", frame.result);
        // Only the sign bit is checked, because this frame was given no starting label.
        assertTrue(frame.label < 0);
        assertEquals(List.of("next"), completion.results);
    }

    @Test
    public void onResultShapedFrameReentersTaskOwner() {
        Completion completion = new Completion();
        List<Object> seen = new ArrayList<>();
        // TaskOwner has two entries. Resuming a ResumableCallback goes through resume with the
        // frame, while compute returns null here and is not what reaches Completion.
        ResumableCallback frame = new ResumableCallback(new TaskOwner() {
            @Override
            public Object compute() {
                return null;
            }

            @Override
            public Object resume(Continuation<Object> continuation) {
                seen.add(continuation);
                return "resumed";
            }
        }, caller2(completion));
        frame.resumeWith("value");
        assertSame(frame, seen.get(0));
        // value and state are this frame's counterparts of result and label.
        assertEquals("value", frame.value);
        assertTrue(frame.state < 0);
        assertEquals(List.of("resumed"), completion.results);
    }

    @Test
    public void deferredTaskRunsItsOwnersComputation() {
        TaskOwner owner = new TaskOwner() {
            @Override
            public Object compute() {
                return "computed";
            }

            @Override
            public Object resume(Continuation<Object> continuation) {
                return null;
            }
        };
        // invoke returns compute's value directly; the null and 1 constructor arguments and the
        // null first argument are passed as given.
        assertEquals("computed", new DeferredTask(owner, null, 1).invoke(null, new Completion()));
    }
}
