/*
 * One-method interface whose execute takes the continuation to resume with, in the suspend calling
 * shape.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** Owner of the suspend method that DelayContinuation re-enters on resume. */
public interface DelayedAction {
    Object execute(Continuation<Object> continuation);
}
