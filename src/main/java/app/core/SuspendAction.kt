/*
 * Base for suspending actions on a Scope: subclasses implement invoke, and the coroutine scope is
 * fixed at construction.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

/** An action run on a [Scope] that may suspend; [scope] is where callers launch its follow-up work. */
abstract class SuspendAction(@JvmField val scope: CoroutineScope) {
    abstract suspend operator fun invoke(target: Scope)
}
