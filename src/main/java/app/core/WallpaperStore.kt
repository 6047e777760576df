/*
 * One suspend check per theme name; callers inspect the Result's success value.
 */
package app.core

import kotlin.Result

/** Stored theme wallpapers; a theme's check succeeds with WallpaperAvailable when it has one. */
interface WallpaperStore {
    suspend fun checkWallpaper(themeName: String): Result<Any>
}
