/*
 * Wraps WallpaperManager.setStream so that any exception it throws comes back as a failed Result
 * instead of propagating.
 */
package dralalio.launcher.theming

import android.content.Context
import java.io.File
import java.io.FileInputStream

/** Sets theme wallpapers as the system wallpaper. */
class ThemeManager(private val context: Context) {
    /** Sets file as the wallpaper of the targets in flag (WallpaperManager.FLAG_SYSTEM / FLAG_LOCK); success carries the new wallpaper's id. */
    fun setWallpaper(file: File, flag: Int): Result<Int> = runCatching {
        // The null crop hint passes the whole image, true allows the wallpaper to be backed up,
        // and use closes the stream either way.
        FileInputStream(file).use { android.app.WallpaperManager.getInstance(context).setStream(it, null, true, flag) }
    }
}
