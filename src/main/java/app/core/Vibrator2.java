/*
 * Declares run, which takes one argument and a Continuation and returns Object.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** Owner of the suspend method that SuspendContinuation2 re-enters on resume. */
public interface Vibrator2 {
    Object run(Object arg, Continuation<Object> continuation);
}
