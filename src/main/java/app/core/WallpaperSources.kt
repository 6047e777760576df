/*
 * Resolves and loads the applied theme's wallpaper and creates themes around a picked one.
 * ThemeStore.load classifies the wallpaper id into a WallpaperSourceResult. Repository extensions
 * then resolve names in the wallpapers directory, decode bitmaps and pair them with a palette
 * built from night mode. awaitActive suspends on the paused flow, and createTheme saves a picture,
 * creates and stores a theme, then selects it.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import dralalio.launcher.theming.ColorPalette
import dralalio.launcher.theming.ThemingState
import kotlin.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.File

/** Where the current theme's wallpaper comes from, as its wallpaper id says. */
sealed class WallpaperSourceResult

/** No wallpaper of the theme's own: the system wallpaper shows. */
object EmptyResult : WallpaperSourceResult()

/** A wallpaper file the user picked ("file:" ids), stored in the wallpapers directory. */
class FileWallpaperResult(val path: String) : WallpaperSourceResult()

/** A wallpaper of the collection, named by its id. */
class ResourceResult(val reference: WallpaperReference) : WallpaperSourceResult()

/** The wallpaper of another theme ("theme:" ids). */
class ThemeRefResult(val reference: WallpaperReference) : WallpaperSourceResult()

/** A name that a key resolves to what it names. */
class WallpaperReference(val name: String) {
    fun <T> resolve(key: (String) -> Result<T>): Result<T> = key(name)
}

/** Where a decoded wallpaper bitmap was read from. */
class BitmapSource(val path: String)

/** The loaded wallpaper (null: the system's) and the colours the theme uses with it. */
class WallpaperLoadResult(val bitmap: Bitmap?, val palette: Any?)

/** The theme whose wallpaper is applied. */
class CurrentTheme(val attributes: ThemeAttributes?, val colorPalette: ColorPalette)

/** Which source the applied theme's wallpaper has. */
suspend fun ThemeStore.load(): Result<WallpaperSourceResult> = runCatching {
    /**
     * runCatching turns any throw, including getOrThrow's, into a failed Result; no applied theme,
     * or a missing config, state or wallpaper, falls back to the default id.
     */
    val theme = applied.loadTheme().getOrThrow()?.let { readTheme(it.name) }
    val id = (theme?.config?.state?.value?.wallpaper as Wallpaper?)?.id ?: "default"
    /**
     * Checked in order: default maps to EmptyResult, file:abc to FileWallpaperResult(abc),
     * theme:Night to a ThemeRefResult for Night, and anything else is a collection id.
     */
    when {
        id == "default" -> EmptyResult
        id.startsWith("file:") -> FileWallpaperResult(id.removePrefix("file:"))
        id.startsWith("theme:") -> ThemeRefResult(WallpaperReference(id.removePrefix("theme:")))
        else -> ResourceResult(WallpaperReference(id))
    }
}

val WallpaperRepository.store get() = themeSource as ThemeStore

val WallpaperRepository.themeLoader get() = store

/** The wallpapers directory: a stored file's path resolves to the file there, if it exists. */
val WallpaperRepository.fileStore get() = WallpaperFiles(File(store.context.filesDir, "wallpapers"))

class WallpaperFiles(val directory: File) {
    // isFile is false for directories and missing paths, so both fail with a FileNotFoundException
    // naming the full path.
    fun resolve(path: String): Result<File> =
        File(directory, path).let { if (it.isFile) Result.success(it) else Result.failure(java.io.FileNotFoundException(it.path)) }
}

/** The selected theme, with the colours of the light, dark or pure black look the settings give. */
fun WallpaperRepository.currentTheme(): CurrentTheme {
    val context = store.context
    val dark = AttrResolver.isNightMode(context)
    // Light gives white; dark gives black when the blackTheme setting is on, otherwise 0xFF121212.
    val base = if (!dark) 0xFFFFFFFF.toInt() else if (ThemingState(context).theme.resource.blackTheme) 0xFF000000.toInt() else 0xFF121212.toInt()
    val text = if (dark) 0xFFFFFFFF.toInt() else 0xFF000000.toInt()
    // Base fills both the first and third palette slots; attributes is null until the selected
    // theme has loaded successfully.
    return CurrentTheme(store.selectedTheme.state.value?.getOrNull()?.config?.state?.value, ColorPalette(base, text, base))
}

/**
 * The palette comes from currentTheme, so it follows night mode at call time, not the bitmap's own
 * colours.
 */
fun WallpaperRepository.wrapBitmap(bitmap: Bitmap, source: BitmapSource) = WallpaperLoadResult(bitmap, currentTheme().colorPalette)

/** A resolved wallpaper: a bitmap, or a theme's Wallpaper (read again through the file store). */
fun WallpaperRepository.applyWallpaper(wallpaper: Any?): WallpaperLoadResult = when (wallpaper) {
    is Bitmap -> wrapBitmap(wallpaper, BitmapSource(""))
    is Wallpaper -> fileStore.resolve(wallpaper.id.removePrefix("file:")).getOrNull()
        ?.let { file -> BitmapFactory.decodeFile(file.absolutePath)?.let { wrapBitmap(it, BitmapSource(file.absolutePath)) } }
        ?: WallpaperLoadResult(null, currentTheme().colorPalette)
    else -> WallpaperLoadResult(null, currentTheme().colorPalette)
}

/** A collection wallpaper, by id: its downloaded file in the wallpapers directory. */
val WallpaperRepository.resourceKey: (String) -> Result<Any?>
    get() = { name -> fileStore.resolve(name).map { BitmapFactory.decodeFile(it.absolutePath) } }

/** Another theme, by name: its attributes, whose wallpaper the loader applies. */
val WallpaperRepository.themeKey: (String) -> Result<ThemeAttributes>
    get() = { name ->
        runCatching { store.readTheme(name).config.state.value }
    }

/**
 * first returns at once when paused already holds false, otherwise suspends until false is
 * emitted.
 */
suspend fun WallpaperRepository.awaitActive() {
    paused.first { !it }
}

/**
 * Starts a new own theme with a wallpaper handed on from the collection and selects it. An own picture is kept
 * under the theme's name in the wallpapers directory, where the theme's wallpaper check and card look, and its
 * "file:" id names it there; a collection wallpaper is named by its id.
 */
suspend fun ThemeStore.createTheme(source: WallpaperSource?, wallpaperId: String?): ThemeItem {
    val repository = WallpaperRepository(this, this).also { it.context = context }
    // Runs on the IO dispatcher and casts the result to File; a null source skips it and leaves
    // picture null.
    val picture = source?.let { withContext(Dispatchers.IO) { BackgroundTaskContinuation(repository, it, null, 3).invoke(null, null) as File } }
    val theme = create(ThemeStore.TEMPLATE, DefaultThemeOptions, DefaultThemeColors, ThemeOrigin.USER).getOrThrow()
    // Renamed to the theme's name in its own directory, so theme T1 gives file T1 and the id
    // file:T1 below.
    picture?.renameTo(File(picture.parentFile, theme.name))
    // Without a picture the collection id is required; a null wallpaperId then throws
    // NullPointerException.
    val wallpaper = Wallpaper(if (picture != null) "file:${theme.name}" else wallpaperId!!, false)
    save(theme.name, ThemeStore.TEMPLATE.run { ThemeAttributes(wallpaper, atAGlanceStyleUuid, font, iconPack) }, ThemeOrigin.USER)
    // The theme is read back and selected; a failed select throws after the theme was already
    // saved.
    return readTheme(theme.name).also { select(it).getOrThrow() }
}
