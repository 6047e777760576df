/*
 * Loads and stores theme wallpaper bitmaps. LoadWallpaperBlock reads and decodes the picture on
 * the given dispatcher, taking the theme's own saved file or the file its wallpaper reference
 * resolves to, and returns a dimmed copy for the dark variant. ApplyWallpaperBlock compresses a
 * loaded bitmap to PNG and writes it to the WallpaperBitmap table, keyed by theme id and variant.
 * The aliases and small extensions give these blocks the names they use for the database and the
 * store.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A loaded bitmap. */
typealias BitmapHolder = IconBitmap

/** Where bitmaps are drawn, off the main thread. */
typealias BackgroundContext = OperationType

/** What a theme's wallpaper bitmaps are loaded with: the database they are kept in, and the theme store. */
class ThemeHost(val dataSource: DatabaseHelper, val provider: ThemeStore)

/**
 * Exposes the helper's database under the name the blocks read.
 */
val DatabaseHelper.dataSource: DatabaseBase get() = database

/** The dispatcher the theme store reads its files on. */
fun ThemeStore.dispatcher(): CoroutineDispatcher = Dispatchers.IO

/** The key a theme's wallpaper bitmaps are kept under: its id. */
val ThemeItem.busyValue: String get() = id

/**
 * Loads a theme's wallpaper: the user's own picture saved for it, else the one its file names (an own picture,
 * a collection wallpaper or another theme's), dimmed for the dark variant as a dark home screen shows it; null
 * when the theme has no picture here.
 */
class LoadWallpaperBlock(
    val stateChecker: StateChecker,
    val host: ThemeHost,
    val dispatcher: CoroutineDispatcher,
    val iconShape: IconShape,
    val isDark: Boolean,
    val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> BitmapHolder? {
    override suspend fun invoke(scope: CoroutineScope): BitmapHolder? {
        // The own picture is wallpapers/ plus the config's name under the app's files directory;
        // when that file exists, it wins over any named wallpaper.
        val own = File(host.provider.context.filesDir, "wallpapers/" + stateChecker.config.name)
        val repository = WallpaperRepository(host.provider, host.provider)
        // File reads and decoding run on dispatcher; the dimming after this block runs back on the
        // caller's context.
        val picture = withContext(dispatcher) {
            val named = stateChecker.config.config.state.value?.wallpaper?.let {
                // A theme: reference borrows another theme's wallpaper by looking that theme up,
                // and a failed lookup gives null; for example, theme:abc uses the wallpaper of
                // theme abc.
                if (it.id.startsWith("theme:")) repository.themeKey(it.id.removePrefix("theme:")).getOrNull()?.wallpaper else it
            }
            // Without an own file, the named wallpaper's id, with any file: prefix removed, is
            // resolved through the file store; a failed resolve gives null.
            val file = own.takeIf { it.exists() } ?: named?.let { repository.fileStore.resolve(it.id.removePrefix("file:")).getOrNull() }
            // decodeByteArray returns null for bytes it cannot decode, which then ends the load
            // with null.
            file?.readBytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        } ?: return null
        // The light variant returns the decoded picture as is, without a copy.
        if (!isDark) return BitmapHolder(picture)
        // A decoded bitmap may be immutable and a Canvas needs a mutable one, so the dimming draws
        // on a mutable ARGB_8888 copy.
        val dimmed = picture.copy(Bitmap.Config.ARGB_8888, true)
        // drawColor blends black at alpha 0x66, which is 102 of 255 or about 40 percent, over
        // every pixel.
        Canvas(dimmed).drawColor(0x66000000)
        return BitmapHolder(dimmed)
    }
}

/** Keeps a loaded wallpaper bitmap in the database, so the next load of that variant reads it from there. */
class ApplyWallpaperBlock(
    val holder: BitmapHolder,
    val stateChecker: StateChecker,
    val isDark: Boolean,
    val host: ThemeHost,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bytes = ByteArrayOutputStream()
        // PNG is lossless, so the quality of 100 has no effect and the stored image keeps every
        // pixel of the loaded one.
        holder.bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes)
        // The write runs in a transaction on the writable database; dark is stored as 1 or 0, and
        // INSERT OR REPLACE replaces any row that conflicts on a unique key.
        ValueUtils.resolve(host.dataSource.dataSource, false, true) { db: SqlDatabase ->
            db.database.execSQL("INSERT OR REPLACE INTO WallpaperBitmap (theme_id, dark, bitmap) VALUES (?, ?, ?)",
                arrayOf<Any>(stateChecker.config.busyValue, if (isDark) 1 else 0, bytes.toByteArray()))
        }
    }
}
