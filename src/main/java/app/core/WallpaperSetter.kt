/*
 * Applies a wallpaper file through the theme manager and turns its Result into a ThemeResult.
 */
package app.core

import dralalio.launcher.theming.ThemeManager
import dralalio.launcher.theming.wallpaper.WallpaperException
import dralalio.launcher.theming.wallpaper.management.WallpaperManager
import java.io.File

class WallpaperSetter(
    val wallpaperManager: WallpaperManager,
    val file: File,
    val wallpaperIndex: WallpaperIndex,
    val params: WallpaperParams
) : WallpaperAction {
    /**
     * On success, wraps params.file, not the file argument, with the returned value; any failure
     * becomes SystemSetWallpaperFailed.
     */
    override suspend fun invoke(): ThemeResult {
        return (wallpaperManager.themeManager as ThemeManager)
            .setWallpaper(file, wallpaperIndex.toWallpaperFlag()).fold(
                onSuccess = { WallpaperSetSuccess(params.file, it) },
                onFailure = { ThemeFailure(WallpaperException.SystemSetWallpaperFailed(it)) }
            )
    }
}
