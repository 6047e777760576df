/*
 * Resumes a suspend function's owner through one static call. The result is either a value or
 * Kotlin's suspended marker.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** Owner of a suspend function whose frame is SuspendMapContinuation; the static form re-enters it. */
public interface MapOwner {
    Object resume(Continuation<Object> continuation);

    static Object resume(MapOwner owner, Continuation<Object> continuation) {
        return owner.resume(continuation);
    }
}
