/*
 * Abstract owner whose two suspend-style methods subclasses implement. Each static form just calls
 * the instance method on owner, so frames can reach it through a static entry.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

/**
 * Owner of the suspend functions that ContinuationWrapper2 and CoroutineStateMachine re-enter; the
 * static forms are how its frames call them. ActionContinuation launches in its uri scope.
 */
public abstract class CoroutineSuspender {
    public final CoroutineScope uri;

    public CoroutineSuspender(CoroutineScope uri) {
        // uri is fixed at construction, so every launch in it shares one scope and that scope's
        // cancellation.
        this.uri = uri;
    }

    public abstract Object suspend(Continuation<Object> continuation);

    public abstract Object suspendInvoke(Object first, Object second, Continuation<Object> continuation);

    public static Object suspend(CoroutineSuspender owner, Continuation<Object> continuation) {
        // The call dispatches virtually, so the subclass's override runs; a null owner throws
        // NullPointerException.
        return owner.suspend(continuation);
    }

    public static Object suspendInvoke(CoroutineSuspender owner, Object first, Object second, Continuation<Object> continuation) {
        return owner.suspendInvoke(first, second, continuation);
    }
}
