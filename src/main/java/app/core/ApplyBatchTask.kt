package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The apply step of an item batch, on the main thread. */
class ApplyBatchTask(
    @JvmField val holder: DispatchHolder,
    @JvmField val batch: LaunchBatch,
    @JvmField val index: Int,
    completion: Continuation<*>?,
    @JvmField val mode: Int
) : kotlin.jvm.functions.Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? = Unit
}
