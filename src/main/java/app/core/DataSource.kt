/*
 * Declares the suspending theme factory, along with the two singleton objects passed to it as
 * default options and colours.
 */
package app.core

import kotlin.Result

/** Makes new themes. */
interface DataSource {
    suspend fun create(template: ThemeAttributes, options: DefaultThemeOptions, colors: DefaultThemeColors, origin: ThemeOrigin): Result<ThemeItem>
}

/** The options a new theme starts with. */
object DefaultThemeOptions

/** The colours a new theme starts with. */
object DefaultThemeColors
