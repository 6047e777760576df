/*
 * Kotlin's suspension marker, exposed as a static field under a class of the same name.
 */
package app.core;

/** Kotlin's COROUTINE_SUSPENDED marker under the name ResumeContinuation uses. */
public final class COROUTINE_SUSPENDED {
    public static final Object COROUTINE_SUSPENDED = SuspendMarker.COROUTINE_SUSPENDED;

    private COROUTINE_SUSPENDED() {
    }
}
