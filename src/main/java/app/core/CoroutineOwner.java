/*
 * One method that takes an argument plus the continuation to resume.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** Owner of the suspend method that CoroutineOwnerContinuation re-enters on resume. */
public interface CoroutineOwner {
    Object resume(Object arg, Continuation<Object> continuation);
}
