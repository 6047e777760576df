/*
 * A single suspend call that reports success or failure through a Result wrapping the fetched
 * list.
 */
package app.core

import kotlin.Result

/** Fetches the installed themes. */
interface ThemeFetcher {
    suspend fun fetch(): Result<List<FetchedTheme>>
}
