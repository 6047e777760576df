/*
 * Wraps a suspend call so it can be launched as a two-argument coroutine block.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** clearUserData(deps, opt) as the suspend block AnalyticsPreferences launches. */
class ClearUserData(
    private val deps: AnalyticsPreferences,
    private val opt: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : kotlin.jvm.functions.Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * A suspend lambda with no parameters is called as a function of its continuation. The scope
     * is not used, and the result is Unit or the suspension marker.
     */
    private val block: suspend () -> Unit = { clearUserData(deps, opt) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (block as kotlin.jvm.functions.Function1<Continuation<Unit>, Any?>).invoke(completion)
}
