/*
 * One-method interface whose doResume takes the resumed value and a continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** Owner of the suspend method that SuspendContinuation re-enters on resume. */
public interface SuspendOwner {
    Object doResume(Object arg, Continuation<Object> continuation);
}
