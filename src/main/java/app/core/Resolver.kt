/*
 * Returns a Result, so a failure can come back as a value.
 */
package app.core

import kotlin.Result

/** Resolves a Reference's key to its value. */
interface Resolver {
    suspend fun resolve(key: Any?): Result<Any?>
}
