/*
 * Reports whether any fetched theme has a wallpaper available, checking each theme name in order
 * and stopping at the first hit. It gives success(false) when no theme has one, including when the
 * theme list is empty.
 */
package app.core

import dralalio.launcher.theming.theming_ng.ThemeRepositoryException
import dralalio.launcher.theming.wallpaper.WallpaperException
import kotlin.Result

private class WallpaperCheckCoroutine(
    private val repository: WallpaperRepository
) {
    suspend operator fun invoke(): Result<Boolean> {
        val themesResult = repository.themeSource.fetch()
        // A failed theme fetch is passed on as a failure, cast to ThemeRepositoryException.
        val themes = themesResult.getOrElse { return Result.failure(it as ThemeRepositoryException) }

        for (theme in themes) {
            val themeName = theme.source.fetchInfo.value.name
            val checkResult = repository.wallpaperStore.checkWallpaper(themeName)
            // A failed check counts as no wallpaper, but any error other than PersistenceError
            // fails the cast and throws out of invoke.
            val hasWallpaper = checkResult.fold(
                onSuccess = { it is WallpaperAvailable },
                onFailure = { ex ->
                    // only persistence errors are expected from the wallpaper check
                    ex as WallpaperException.PersistenceError
                    false
                }
            )
            if (hasWallpaper) {
                return Result.success<Boolean>(true)
            }
        }

        return Result.success<Boolean>(false)
    }
}
