/*
 * Enum of shared marker values that handlers and stores return.
 */
package app.core;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Result markers: INSTANCE (also DONE and RESULT) is the "nothing to return" value, CHANGED tells
 * a store that its content changed, SUSPENDED is the coroutine-suspended marker.
 */
public enum OperationType {
    INSTANCE,
    CHANGED;

    /**
     * DONE and RESULT are aliases of the same INSTANCE constant, so identity checks treat all
     * three as one value.
     */
    public static final OperationType DONE = INSTANCE;
    public static final OperationType RESULT = INSTANCE;
    /**
     * Kotlin's suspension marker: a suspending call that returns this object has not finished yet.
     */
    public static final Object SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
    // Icon rendering runs here, off the main thread.
    public static final CoroutineDispatcher dispatcher = Dispatchers.getDefault();
}
