/*
 * A single suspend call that returns the template attributes wrapped in a Result.
 */
package app.core

import kotlin.Result

/** Loads the template new themes are made from. */
interface ThemeLoader {
    suspend fun loadTemplate(): Result<ThemeAttributes>
}
