/*
 * The same object as SuspendMarker.COROUTINE_SUSPENDED, so identity comparisons against either
 * name agree; the class cannot be instantiated.
 */
package app.core;

/** Kotlin's CoroutineSingletons.COROUTINE_SUSPENDED under the name callers use. */
public final class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = SuspendMarker.COROUTINE_SUSPENDED;

    private CoroutineSingletons() {
    }
}
