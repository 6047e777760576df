/*
 * Bridges Java-style frames into kotlinx.coroutines: each launch variant ends in scope.launch, and
 * switchContext ends in withContext, with the block first wrapped by onTaskScope. onTaskScope
 * gives the block the receiver and completion types the frames cast to, so a block that returns
 * COROUTINE_SUSPENDED is resumed later through FrameCompletion. runOn is a plain withContext for
 * real suspend blocks.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * kotlinx.coroutines' launch and withContext under a mangled name, in the shapes the callers use:
 * launch with Kotlin's default-argument mask (bit 0: no context given, bit 1: no start given), and
 * blocks that are suspend lambdas compiled to Function2.
 */
object CoroutineLauncher {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0) EmptyCoroutineContext else context ?: EmptyCoroutineContext,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start],
            onTaskScope(block),
        )

    /** launch under the name of Kotlin's default-argument bridge. */
    @JvmStatic
    @JvmName("launch\$default")
    fun launchDefault(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, mask: Int): Job =
        launch(scope, context, start, block, mask)

    /** launch for a block written as a Kotlin suspend lambda class. */
    @JvmStatic
    @JvmName("launchSuspend")
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend (CoroutineScope) -> Unit, mask: Int): Job =
        launch(scope, context, start, block as Function2<CoroutineScope, Continuation<Unit>, Any?>, mask)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> switchContext(context: CoroutineContext, block: Function2<CoroutineScope, Continuation<T>, Any?>): T =
        kotlinx.coroutines.withContext(context, onTaskScope(block))

    /**
     * The block run with its receiver as a TaskScope and its completion as a Continuation3, so the
     * Java frames' (TaskScope) and (Continuation3) casts hold.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> onTaskScope(block: Function2<CoroutineScope, Continuation<T>, Any?>): suspend CoroutineScope.() -> T = {
        suspendCoroutineUninterceptedOrReturn { completion ->
            block.invoke(TaskScopes.of(this), FrameCompletion(completion as Continuation<Any?>) as Continuation<T>)
        }
    }

    private class FrameCompletion(private val completion: Continuation<Any?>) : Continuation3 {
        /**
         * The wrapper shares the real continuation's context, so the dispatcher and Job the frame
         * sees are the coroutine's own.
         */
        override val context: CoroutineContext get() = completion.context

        /**
         * Every result, success or failure, goes straight on to the coroutine.
         */
        override fun resumeWith(result: kotlin.Result<Any>) = completion.resumeWith(result)
    }

    @JvmStatic
    suspend fun <T> runOn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)
}
