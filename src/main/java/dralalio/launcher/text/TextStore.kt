/*
 * Subclasses supply reload as a suspend function; @JvmField exposes the scope to Java as a plain
 * field.
 */
package dralalio.launcher.text

import kotlinx.coroutines.CoroutineScope

/** The texts the launcher shows; reload reads them again, work on them runs in scope. */
abstract class TextStore(@JvmField val scope: CoroutineScope) {
    abstract suspend fun reload()
}
