/*
 * Exposes the applied theme as a state flow, and a suspend switch that reports its outcome as a
 * Result.
 */
package app.core

import kotlin.Result
import kotlinx.coroutines.flow.MutableStateFlow

/** The selected theme: what is applied now, and the switch to another. */
interface ThemeRepository {
    val selectedTheme: SelectedTheme

    suspend fun select(theme: ThemeItem): Result<Unit>
}

/** The applied theme, or null before it is loaded. */
class SelectedTheme {
    /**
     * Null until loaded; a failed Result records why loading failed, and BackgroundSource treats
     * it the same as null.
     */
    val state = MutableStateFlow<Result<ThemeItem>?>(null)
}
