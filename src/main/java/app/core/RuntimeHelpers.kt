/*
 * Exposes two library-internal functions to Java as static methods, passing every argument through
 * unchanged and adding no logic of its own.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.updateUndispatchedCompletion
import kotlinx.serialization.internal.throwSubtypeNotRegistered

/** Library helpers that kotlinx-coroutines and kotlinx-serialization keep internal. */
internal object RuntimeHelpers {
    /**
     * JvmStatic lets Java call this as RuntimeHelpers.updateUndispatchedCompletion without going
     * through the object's INSTANCE.
     */
    @JvmStatic
    fun updateUndispatchedCompletion(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): UndispatchedCoroutine<*>? =
        continuation.updateUndispatchedCompletion(context, oldValue)

    // Kotlin, so callers see that it never returns.
    @JvmStatic
    fun throwSerializerNotFound(subClassName: String?, baseClass: KClass<*>): Nothing =
        throwSubtypeNotRegistered(subClassName, baseClass)
}
