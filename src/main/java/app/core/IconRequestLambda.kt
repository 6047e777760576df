package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that hands [itemInfo] to [owner] with the given mode and
 * returns the result of that call.
 */
internal fun requestIcon(
    itemInfo: IconRequest,
    owner: ComponentInfo,
    mode: Int,
): suspend CoroutineScope.() -> Any? = {
    owner.dispatch(itemInfo, mode)
}
