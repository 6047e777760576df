/*
 * Caches the coroutine-suspended sentinel once; callers compare a result to it by identity.
 */
package app.core;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Holds Kotlin's COROUTINE_SUSPENDED marker, which a suspend call returns when it has suspended. */
public final class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
