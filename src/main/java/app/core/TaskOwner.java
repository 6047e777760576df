/*
 * Supplies a plain compute body and a resume method that takes its continuation explicitly.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** Owner of DeferredTask's body and of the suspend method ResumableCallback re-enters. */
public interface TaskOwner {
    Object compute();

    Object resume(Continuation<Object> continuation);
}
