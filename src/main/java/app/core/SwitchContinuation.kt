/*
 * Confirms a switch inside a coroutine block that never suspends.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Turns the intercepted switch on once the switch allows it (mode 3). */
class SwitchContinuation(
    @JvmField val controller: SwitchController,
    completion: Continuation<*>?,
    @JvmField val mode: Int
) : kotlin.jvm.functions.Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // The state is read once: a disabled switch is left untouched, while an enabled (false,
        // true) becomes (true, true).
        val state = controller.state
        if (state.enabled) controller.state = SwitchState(true, true)
        return Unit
    }
}
