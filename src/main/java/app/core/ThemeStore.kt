/*
 * Keeps each theme as a JSON file in directory, and keeps the applied theme plus each theme's
 * version in the AppliedThemeStore table. getThemes reads every file on the IO dispatcher and
 * marks the applied one in selectedTheme. select and create write the table, save and
 * applyAtAGlanceStyle write files, and deleteTheme removes a file along with its wallpaper and
 * bitmap rows. Listeners hear of changes through refresh. The suspend operations mostly report
 * failures as Result values, while the plain read helpers, save and applyAtAGlanceStyle throw.
 */
package app.core

import dralalio.launcher.theming.IconPack
import dralalio.launcher.themes.ArtistInformation
import dralalio.launcher.themes.ArtistSignature
import android.content.Context
import kotlin.Result
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The themes: one JSON file a theme in the themes directory, named after the theme. The applied
 * theme, and the version each theme was saved under (its place in the order), are kept in the
 * applied-theme table.
 */
open class ThemeStore @JvmOverloads constructor(
    val context: Context,
    val applied: AppliedThemeStore = AppliedThemeStore(AppliedThemeDao(context)),
    val directory: File = File(context.filesDir, "themes"),
) : ThemeSource, ThemeProvider, ThemeRepository, DataSource, ThemeLoader, RefreshTrigger, ThemeSettings2, ThemeFetcher, WallpaperStore, ForecastService {
    /**
     * Within this class, only getThemes and select write its state.
     */
    override val selectedTheme = SelectedTheme()

    /** Told when the themes changed. */
    val listeners = CopyOnWriteArrayList<ChangeListener>()

    /** The stored themes by file name; the applied one becomes the selected theme. */
    suspend fun getThemes(): Result<List<ThemeItem>> = runCatching {
        // readThemes sorts by file name as text, so 10.json comes before 2.json. One unreadable or
        // malformed file fails the whole Result.
        val themes = withContext(Dispatchers.IO) { readThemes() }
        // A failed table read fails the call. With no applied theme, or one whose file is gone,
        // selectedTheme keeps its previous value.
        applied.loadTheme().getOrThrow()?.let { ref ->
            themes.firstOrNull { it.name == ref.name }?.let { selectedTheme.state.value = Result.success(it) }
        }
        themes
    }

    /**
     * lazyOf wraps each item that was already read, so using the lazy reads nothing again.
     */
    override suspend fun fetch(): Result<List<FetchedTheme>> =
        getThemes().map { themes -> themes.map { FetchedTheme(FetchedThemeSource(lazyOf(it))) } }

    /** A theme has a wallpaper when its file is in the wallpapers directory. */
    override suspend fun checkWallpaper(themeName: String): Result<Any> =
        Result.success(if (File(context.filesDir, "wallpapers/$themeName").exists()) WallpaperAvailable() else Unit)

    /**
     * listFiles gives null for a missing directory, and orEmpty turns that into no themes.
     */
    fun hasThemes(): Boolean = directory.listFiles { file -> file.name.endsWith(".json") }.orEmpty().isNotEmpty()

    suspend fun deleteTheme(name: String): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            // delete() returns false for a missing file, so check throws and runCatching returns a
            // failure before the wallpaper or the bitmap rows are touched.
            check(File(directory, "$name.json").delete()) { "No theme $name" }
            // A new theme takes the first free name again: the deleted one's picture and kept bitmaps are not its.
            File(context.filesDir, "wallpapers/$name").delete()
            // The bitmap rows are keyed by the theme's name, which is passed as a bound argument.
            ValueUtils.resolve(fromGraph<dralalio.launcher.savesystem.Database>(dralalio.launcher.savesystem.Database::class), false, true) { db: SqlDatabase ->
                db.database.execSQL("DELETE FROM WallpaperBitmap WHERE theme_id = ?", arrayOf<Any>(name))
            }
        }
    }

    /** The theme's wallpaper: a user's own picture when one is saved for the theme, else the theme's own. */
    suspend fun loadWallpaper(themeName: String): Result<StoredWallpaper> = runCatching {
        // Without a saved picture the theme file is read, so a missing or malformed file becomes a
        // failure.
        if (File(context.filesDir, "wallpapers/$themeName").exists()) UserWallpaper
        else ThemeWallpaper(WallpaperEntry(ThemeWallpaperInfo(readTheme(themeName).config.state.value.wallpaper.id)))
    }

    /** Records the theme as applied, under the version it was saved with, and reports the selection. */
    override suspend fun select(theme: ThemeItem): Result<Unit> {
        // A failed version read is returned as it is; a name with no row gets version 0.
        val versions = applied.loadThemesFor(linkedSetOf(theme.name)).getOrElse { return Result.failure(it) }
        return applied.saveTheme(ThemeRef(theme.name, versions[theme.name] ?: 0L))
            .onSuccess { selectedTheme.state.value = Result.success(theme); ThemeAnalyticsReporter(this).report("theme_picker", theme) }
    }

    /** Saves the template as a new theme named "Theme N" (the first N free), after every saved theme in the order. */
    override suspend fun create(template: ThemeAttributes, options: DefaultThemeOptions, colors: DefaultThemeColors, origin: ThemeOrigin): Result<ThemeItem> =
        runCatching {
            // Tries N = 1, 2, 3… and stops at the first name with no file. For example, with files
            // for 1 and 3 it picks 2.
            val name = generateSequence(1) { it + 1 }.map { context.getString(dralalio.launcher.R.string.theme_new_name, it) }
                .first { !File(directory, "$it.json").exists() }
            save(name, template, origin)
            // Sets the version one above the highest stored: versions 1, 4 and 2 give 5, and an
            // empty table gives 1.
            val version = (applied.loadThemeVersions().getOrThrow().values.maxOrNull() ?: 0L) + 1
            applied.saveTheme(ThemeRef(name, version)).getOrThrow()
            ThemeItem(name, source(origin), ThemeConfigState(template))
        }

    override suspend fun loadTemplate(): Result<ThemeAttributes> = Result.success(TEMPLATE)

    override fun refresh() = notifyChanged(OperationType.CHANGED)

    /**
     * Calls each listener's onChanged with no arguments. CopyOnWriteArrayList iterates over a
     * snapshot, so a listener added or removed meanwhile doesn't affect this pass.
     */
    fun notifyChanged(type: OperationType) = listeners.forEach { it.onChanged() }

    /**
     * Applies the at-a-glance style to the selected theme, as its editor's case does (DispatchingAction 4), and keeps
     * it in the theme's file; null when no theme is selected.
     */
    suspend fun applyAtAGlanceStyle(styleId: String): ThemeItem? {
        // Reloads first so that selectedTheme follows the applied table. A failure throws here,
        // since this method returns no Result.
        getThemes().getOrThrow()
        val theme = selectedTheme.state.value?.getOrNull() ?: return null
        val editor = ThemeEditor(theme.name, ModelStore(ThemeConfiguration(theme.name, null, null, null, null, null, 0f)))
        DispatchingAction(4, AtAGlanceConfiguration(styleId)).invoke(editor)
        val glance = (editor.model.value as ThemeConfiguration).atAGlance.styleId
        val attributes = theme.config.state.value
        theme.config.state.value = ThemeAttributes(attributes.wallpaper, glance, attributes.font, attributes.iconPack)
        withContext(Dispatchers.IO) {
            val file = File(directory, "${theme.name}.json")
            // Only the glance key changes; other keys such as artist stay. A null glance removes
            // the key, because that is what org.json's put does with null.
            file.writeText(JSONObject(file.readText()).put("glance", glance).toString())
        }
        refresh()
        return theme
    }

    /** Writes a theme file. */
    suspend fun save(name: String, attributes: ThemeAttributes, origin: ThemeOrigin) = withContext(Dispatchers.IO) {
        // Attributes of any other type fail these casts with ClassCastException before anything is
        // written.
        val wallpaper = attributes.wallpaper as Wallpaper
        val font = attributes.font as Font
        val iconPack = attributes.iconPack as IconPack
        directory.mkdirs()
        // Replaces any file with the same name. A null glance style leaves the key out, and read's
        // optString turns that back into null.
        File(directory, "$name.json").writeText(
            JSONObject().put("origin", origin.name).put("glance", attributes.atAGlanceStyleUuid)
                .put("wallpaper", JSONObject().put("id", wallpaper.id).put("pro", wallpaper.pro))
                .put("font", JSONObject().put("id", font.name).put("pro", font.pro))
                .put("iconPack", JSONObject().put("id", iconPack.id).put("pro", iconPack.pro)).toString()
        )
    }

    /** The stored themes by file name, read on the calling thread. */
    fun readThemes(): List<ThemeItem> =
        directory.listFiles { file -> file.name.endsWith(".json") }.orEmpty().sortedBy { it.name }.map { read(it) }

    fun readTheme(name: String): ThemeItem = read(File(directory, "$name.json"))

    private fun read(file: File): ThemeItem {
        val json = JSONObject(file.readText())
        // origin must exactly name a ThemeOrigin constant, or valueOf throws
        // IllegalArgumentException. A missing wallpaper, font or iconPack object throws
        // JSONException.
        val origin = ThemeOrigin.valueOf(json.getString("origin"))
        val wallpaper = json.getJSONObject("wallpaper")
        val font = json.getJSONObject("font")
        val iconPack = json.getJSONObject("iconPack")
        val attributes = ThemeAttributes(
            Wallpaper(wallpaper.getString("id"), wallpaper.getBoolean("pro")),
            json.optString("glance").ifEmpty { null },
            Font(font.getString("id"), font.getBoolean("pro")),
            IconPack(iconPack.getString("id"), iconPack.getBoolean("pro")),
        )
        return ThemeItem(file.nameWithoutExtension, source(origin), ThemeConfigState(attributes))
    }

    /** The artist a theme file credits ("artist": name, link and signature drawable), or null. */
    fun readArtist(name: String): ArtistInformation? {
        // A missing artist object gives null. Only name is required; link may be absent.
        val artist = JSONObject(File(directory, "$name.json").readText()).optJSONObject("artist") ?: return null
        // getIdentifier returns 0 for an unknown drawable name, and only a non-zero id gets a
        // signature.
        val res = context.resources.getIdentifier(artist.optString("signature"), "drawable", context.packageName)
        return ArtistInformation(artist.optString("link").ifEmpty { null }, artist.getString("name"), artist.optString("link").ifEmpty { null }, res)
            .apply { if (res != 0) signature = ArtistSignature(ResourceValue("android.resource://${context.packageName}/$res")) }
    }

    /**
     * Every USER theme shares the one UserThemeMarker; any other origin is passed on as the enum
     * constant itself.
     */
    private fun source(origin: ThemeOrigin): Any = if (origin == ThemeOrigin.USER) UserThemeMarker.INSTANCE else origin

    companion object : ThemeStoreCompanion() {
        /** The free default theme new themes start from. */
        val TEMPLATE = ThemeAttributes(Wallpaper("default", false), null, Font("system", false), IconPack("system", false))
    }
}

/**
 * Both extensions assume a ThemeStore and throw ClassCastException for any other ThemeSource.
 */
suspend fun ThemeSource.getThemes(): Result<List<ThemeItem>> = (this as ThemeStore).getThemes()

suspend fun ThemeSource.deleteTheme(name: String): Result<Unit> = (this as ThemeStore).deleteTheme(name)

/** The graph's instance of the type, for a constructor the graph calls with fewer dependencies than it needs. */
fun <T> fromGraph(type: KClass<*>): T = ServiceLocator.getInstance().scopeRegistry.rootScope.get(type, null, null) as T
