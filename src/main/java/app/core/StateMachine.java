/*
 * Contract for the re-entered suspend body.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** Owner of the suspend function that ContinuationWrapper re-enters on resume. */
public interface StateMachine {
    /**
     * Gets the resumed value and the continuation to go on with.
     */
    Object invokeSuspend(Object arg, Continuation<Object> continuation);
}
