package app.core

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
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
            block as suspend CoroutineScope.() -> Unit,
        )

    /** launch for a block written as a Kotlin suspend lambda class. */
    @JvmStatic
    @JvmName("launchSuspend")
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend (CoroutineScope) -> Unit, mask: Int): Job =
        launch(scope, context, start, block as Function2<CoroutineScope, Continuation<Unit>, Any?>, mask)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> switchContext(context: CoroutineContext, block: Function2<CoroutineScope, Continuation<T>, Any?>): T =
        kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> T)

    @JvmStatic
    suspend fun <T> runOn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)
}
