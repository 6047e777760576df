/*
 * invoke may suspend and returns the operation's ThemeResult.
 */
package app.core

/** One wallpaper operation, run as a suspend call. */
interface WallpaperAction {
    suspend fun invoke(): ThemeResult
}
