/*
 * Turns the theme loader's current result into a WallpaperLoadResult by branching on its four
 * kinds. Each failed Result is rethrown by getOrThrow, so errors reach whoever calls load.
 */
package app.core

import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope

class WallpaperLoader(
    private val repository: WallpaperRepository,
) {
    /**
     * An empty result gives no wallpaper, only the current theme's color palette.
     */
    suspend fun CoroutineScope.load(): WallpaperLoadResult =
        when (val loader = repository.themeLoader.load().getOrThrow()) {
            is EmptyResult -> WallpaperLoadResult(
                null,
                repository.currentTheme().colorPalette,
            )
            is FileWallpaperResult -> {
                val file = repository.fileStore.resolve(loader.path).getOrThrow()
                // decodeFile returns null for unreadable or non-image files, and that case is
                // turned into IllegalArgumentException.
                val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                    ?: throw IllegalArgumentException("failed to decode bitmap")
                repository.wrapBitmap(bitmap, BitmapSource(file.absolutePath))
            }
            is ResourceResult -> {
                val wallpaper = loader.reference.resolve(repository.resourceKey).getOrThrow()
                repository.applyWallpaper(wallpaper)
            }
            is ThemeRefResult -> {
                // Theme references resolve with themeKey, not resourceKey, and only the theme's
                // wallpaper is applied.
                val theme = loader.reference.resolve(repository.themeKey).getOrThrow()
                repository.applyWallpaper(theme.wallpaper)
            }
        }
}
