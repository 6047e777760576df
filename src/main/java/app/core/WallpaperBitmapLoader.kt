/*
 * Produces a wallpaper bitmap for one theme variant. Unless a refresh is forced, it first decodes
 * bytes read from the host's data source. If nothing usable is found there, or a refresh is
 * forced, it runs LoadWallpaperBlock on the background dispatcher. A newly loaded bitmap is then
 * handed to ApplyWallpaperBlock in the caller's scope, except on forced refreshes.
 */
package app.core

import android.database.SQLException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import dralalio.launcher.theming.WallpaperColorPalette
import dralalio.launcher.theming.WallpaperTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class WallpaperBitmapLoader(
    private val host: ThemeHost,
    private val forceRefresh: Boolean,
    private val isDark: Boolean,
    private val stateChecker: StateChecker,
) {

    suspend fun loadBitmap(scope: CoroutineScope): BitmapHolder? {
        // Use the stored bitmap first unless a refresh is forced.
        if (!forceRefresh) {
            val provider = host.dataSource
            val config = stateChecker.config

            val fetchedBytes: ByteArray? = try {
                if (isDark) {
                    ValueUtils.loadBytes(provider.dataSource, true, false, IndexedLambda(config.busyValue, 15))
                } else {
                    ValueUtils.loadBytes(provider.dataSource, true, false, IndexedLambda(config.busyValue, 13))
                }
            } catch (error: SQLException) {
                ErrorReporter.report(error)
                null
            }

            // Empty bytes fall through, and so do bytes that decodeByteArray cannot decode, since
            // it returns null for those.
            if (fetchedBytes != null && fetchedBytes.isNotEmpty()) {
                val bitmap: Bitmap? = try {
                    BitmapFactory.decodeByteArray(fetchedBytes, 0, fetchedBytes.size, null)
                } catch (e: IllegalArgumentException) {
                    null
                }
                if (bitmap != null) {
                    return BitmapHolder(bitmap)
                }
            }
        }

        val coroutineProvider = host.provider
        val dispatcher = coroutineProvider.dispatcher()
        val iconShape = IconShape.current()
        val loadedHolder: BitmapHolder? = withContext(
            BackgroundContext.dispatcher,
            LoadWallpaperBlock(stateChecker, host, dispatcher, iconShape, isDark, forceRefresh),
        )

        if (loadedHolder != null && !forceRefresh) {
            // This is launched, not awaited, so the holder is returned before the apply step
            // finishes.
            scope.launch(block = ApplyWallpaperBlock(loadedHolder, stateChecker, isDark, host))
        }

        return loadedHolder
    }


    /**
     * This uses the given theme instead of the class's host field and passes this loader's two
     * flags along with the accent and palette.
     */
    suspend fun applyWallpaper(host: WallpaperTheme, accent: Int?, palette: WallpaperColorPalette) {
        host.apply(forceRefresh, isDark, accent, palette)
    }
}
