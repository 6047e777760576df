/*
 * Builds the themes screen's horizontal gallery. bindThemeGallery sets up paging and the picker
 * button. fillThemeGallery loads the sorted themes, tags each one with what keeps it from being
 * applied, and hands the resulting PreviewItems to a new ThemePreviewAdapter. The adapter inflates
 * one card per theme and shares with all cards its fonts, row pool, background source and insets;
 * cards call back into it for the delete, Pro and artist dialogs. BackgroundSource keeps the last
 * wallpaper so every card shows one image. Each delete and each picker run ends by filling the
 * gallery again.
 */
package app.core

import android.content.Context
import android.content.pm.LauncherApps
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Process
import android.text.format.DateFormat
import android.util.Size
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.Insets
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.preview.PreviewScrollbarView
import dralalio.launcher.text.TextScaleController
import dralalio.launcher.themes.ArtistInformation
import dralalio.launcher.savesystem.Database
import dralalio.launcher.themes.ArtistSignature
import dralalio.launcher.themes.ClickScrollView
import dralalio.launcher.themes.ThemeSettings
import dralalio.launcher.themes.ThemesActivity
import dralalio.launcher.theming.ThemingStore
import java.util.Date
import kotlin.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A list card that binds one item at a time and lets go of it when recycled. */
abstract class ViewHolderBase(root: View) : RecyclerView.ViewHolder(root) {
    /**
     * Exposes RecyclerView's item view type under this name for subclasses.
     */
    val viewType: Int get() = itemViewType

    abstract fun bind(item: Any?)

    /**
     * The default does nothing; ThemePreviewAdapter calls it from onViewRecycled.
     */
    open fun unbind() {}
}

/** The themes gallery's cards, one a theme, with what the cards share: fonts, pooled rows, background, insets. */
class ThemePreviewAdapter(val activity: ThemesActivity, val items: List<PreviewItem>, val backgroundSource: BackgroundSource) :
    RecyclerView.Adapter<ThemePreviewViewHolder>() {
    val lifecycleScope = activity.lifecycleScope
    val theme: Resources.Theme = activity.theme
    val fontLoader = PreviewFontLoader()
    /**
     * atAGlanceStyles and atAGlanceLoader are the same object, as are viewPool and viewFactory
     * below, so cards reach one instance under either name.
     */
    val atAGlanceStyles = AtAGlanceStyles
    val atAGlanceLoader = AtAGlanceStyles
    val viewPool = PreviewRowPool()
    val viewFactory = viewPool
    /**
     * Starts from the display metrics at the time the adapter is built.
     */
    val displaySize = activity.resources.displayMetrics.let { MutableStateFlow(Size(it.widthPixels, it.heightPixels)) }
    val textScaling: Any = TextScaleController(activity)
    /**
     * All cards share these options: no forced refresh, and dark grey where no wallpaper loads.
     */
    val backgroundOptions = BackgroundOptions(false, Color.DKGRAY)
    val preferences: SharedPreferences = fromGraph(SharedPreferences::class)
    val insetsSource: Any = WindowInsetsSource()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemePreviewViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every card uses the same layout, whatever the viewType.
        return ThemePreviewViewHolder(this, inflater.inflate(R.layout.theme_preview, parent, false), inflater)
    }

    /** Asks to delete a card's theme. */
    var onDelete: (ThemeItem) -> Unit = {}

    override fun onBindViewHolder(holder: ThemePreviewViewHolder, position: Int) {
        holder.bind(items[position])
        // Returning true consumes the long press, so no click follows it.
        holder.itemView.setOnLongClickListener { onDelete(items[position].theme); true }
    }

    /**
     * Lets the holder clean up through unbind before its view is reused.
     */
    override fun onViewRecycled(holder: ThemePreviewViewHolder) = holder.unbind()

    /** The Pro dialog of a theme that can't be applied as it is. */
    fun showApplyRestriction(restriction: ApplyRestriction?) {
        val dialog = PreferenceDialog(activity)
        // BeyondFreeLimit passes 1, and every other restriction, null included, passes 0 to the
        // Pro dialog task, which fills the dialog before it is shown.
        ThemeProDialogTask(activity, if (restriction is BeyondFreeLimit) 1 else 0).invoke(dialog)
        dialog.show()
    }

    /** The artist's credits dialog. */
    fun showArtistInformation(item: PreviewItem) {
        // A theme without artist information shows nothing.
        val artist = item.artist ?: return
        DialogController(activity).show(null, ActionDispatcher2(9, artist))
    }
}

/** One theme as its gallery card shows it. */
class PreviewItem(
    val theme: ThemeItem,
    val applyState: Any,
    val settings: ThemeSettings = ThemeSettings(1f, ThemeSettings.LabelVisibility.LAUNCHER, IconShape.current()),
    val artist: ArtistInformation? = null,
) {
    /**
     * A null config state falls back to the default style and the system font below.
     */
    private val attributes = theme.config.state.value
    val atAGlanceStyleId: String = attributes?.atAGlanceStyleUuid ?: AtAGlanceStyles.DEFAULT
    val fontSettings: Font = attributes?.font ?: Font("system", false)
    val atAGlanceSettings: Any? = null
    /**
     * The at-a-glance row shows the theme's name.
     */
    val atAGlanceContent: CharSequence = theme.name
}

/** What stands between a theme and applying it. */
sealed class ApplyRestriction
object BeyondFreeLimit : ApplyRestriction()
object ContainsProFeatures : ApplyRestriction()
object MissingIconPack : ApplyRestriction()
object NoApplyRestriction : ApplyRestriction()

/**
 * A pair of resource ids for a chip's text and drawable.
 */
data class ChipContent(val textResource: Int, val drawableResource: Int)

/** Where an artist's signature image comes from. */
sealed interface SignatureSource
class ImageSignatureSource(val data: Any, val cacheKey: String) : SignatureSource

/** A signature names its image by its address. */
val ArtistSignature.source: SignatureSource
    get() = ImageSignatureSource(resource.name, resource.name)

/** The at-a-glance styles a preview can show: the themes here use the default one. */
object AtAGlanceStyles {
    const val DEFAULT = "default"

    /** Every style, as the at-a-glance styles screen lists them. */
    @JvmField
    val ALL = listOf(DEFAULT)

    // Only "default" resolves, to layout 1; any other id gives null.
    fun find(id: String): GlanceLayout? = if (id == DEFAULT) GlanceLayout(1) else null

    // Always succeeds with the same style it was given.
    fun load(style: GlanceLayout, typefaces: FontSet): Result<GlanceLayout> = Result.success(style)
}

/**
 * The at-a-glance styles screen's pick: the selected theme takes the style and the screen closes; with no theme
 * stored, the themes open on their no-themes page, as the settings' "My themes" row does, to pick or make one.
 */
fun chooseAtAGlanceStyle(activity: AppCompatActivity, view: View, styleId: String) {
    activity.lifecycleScope.launch {
        // The graph entry is requested under ThemeProvider and used here as a ThemeStore.
        val store: ThemeStore = fromGraph(ThemeProvider::class)
        if (store.applyAtAGlanceStyle(styleId) != null) activity.finish() else ThemesActivity.Companion.open(view, ThemeCategory.USER)
    }
}

class GlanceLayout(private val id: Int) {
    fun layoutId() = id
}

/** The at-a-glance row of a card. */
class PreviewRow(val key: Int, val view: TextView) {
    /**
     * Read once at construction, so bindFont always scales from the original size: with 40px and a
     * font textSize of 1.2 the text is 48px on every bind and never compounds.
     */
    private val size = view.textSize

    fun bindLayout(layout: GlanceLayout, adapter: ThemePreviewAdapter, settings: Any?) {}

    fun bindFont(font: FontFace, layout: GlanceLayout) {
        view.typeface = font.typeface
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * font.textSize)
    }

    fun bindContent(content: CharSequence, settings: Any?, layout: GlanceLayout) {
        view.text = content
    }
}

/** Rows handed back by cards, kept by key for the next card that needs one; it also makes new rows. */
class PreviewRowPool {
    private val rows = HashMap<Int, ArrayDeque<PreviewRow>>()

    /**
     * Null when no row of that key is waiting.
     */
    fun acquire(key: Int): PreviewRow? = rows[key]?.removeFirstOrNull()

    /**
     * Rows go in at the back and leave from the front, so the oldest released row is reused first.
     */
    fun release(row: PreviewRow) = rows.getOrPut(row.key) { ArrayDeque() }.addLast(row)

    /**
     * New rows carry the at_a_glance_text id and are not added to group; only the group's context
     * is used.
     */
    fun create(group: ViewGroup, key: Int): PreviewRow = PreviewRow(key, TextView(group.context).apply { id = R.id.at_a_glance_text })
}

typealias FontSpec = FontFace

/** A theme's font: the system face, or the family of that name. */
class PreviewFontLoader {
    val typefaces = FontSet(FontSet.Face(Typeface.DEFAULT))

    /**
     * "system" maps to the default typeface and any other name goes to Typeface.create; a thrown
     * error becomes a failed Result.
     */
    fun load(font: Font): Result<PreviewFont> =
        runCatching { PreviewFont(if (font.name == "system") Typeface.DEFAULT else Typeface.create(font.name, Typeface.NORMAL)) }
}

class PreviewFont(private val face: Typeface) {
    fun typeface() = face

    /**
     * Both scales are fixed at 1, so preview text keeps its base size.
     */
    fun textScale() = 1f

    fun clockScale() = 1f
}

/** The home screen drawn on a card: the clock and the first apps' labels. */
class PreviewController(val theme: Resources.Theme, val scrollbar: PreviewScrollbarView, list: ViewGroup, inflater: LayoutInflater) {
    /**
     * Shows the time once, in the device's time format, as it was when the card was built.
     */
    val clock: Any = ClockPreview(TextView(list.context).apply { text = DateFormat.getTimeFormat(context).format(Date()) })
    val labels: List<LabelPreview>

    init {
        val context = list.context.applicationContext
        // Takes the first six launcher activities of the current user, in the order LauncherApps
        // returns them, and loads their labels through the application context's package manager.
        labels = context.getSystemService(LauncherApps::class.java).getActivityList(null, Process.myUserHandle()).take(6)
            .map { LabelPreview(TextView(list.context).apply { text = it.activityInfo.loadLabel(context.packageManager) }) }
        // The clock is added before the labels, so it comes first in the list.
        list.addView((clock as ClockPreview).textView)
        labels.forEach { list.addView(it.textView) }
        // Applies the clock's scale, which is 1 at this point, to its default size.
        clock.updateTextSize()
    }

    /**
     * INVISIBLE keeps each label's space, so hiding the labels does not shift the layout.
     */
    fun setLabelsHidden(hidden: Boolean) = labels.forEach { it.textView.visibility = if (hidden) View.INVISIBLE else View.VISIBLE }

    /** The card draws the labels without icons, so the icon style changes nothing on it. */
    fun setIconStyle(style: IconShape) {}
}

class ClockPreview(val textView: TextView) {
    var scale = 1f
    /**
     * Read from the dimension once; updateTextSize multiplies it by scale, so 60px at scale 1.5
     * gives 90px.
     */
    private val size = textView.resources.getDimension(R.dimen.default_clock_text_size)

    fun updateTextSize() = textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * scale)
}

class LabelPreview(val textView: TextView)

/** Cards are clipped to a rounded rectangle. */
class PreviewOutlineProvider(val adapter: ThemePreviewAdapter) : ViewOutlineProvider() {
    /**
     * The corner radius is 16dp, which is 44px at density 2.75.
     */
    override fun getOutline(view: View, outline: Outline) =
        outline.setRoundRect(0, 0, view.width, view.height, 16 * view.resources.displayMetrics.density)
}

/** The gallery's background: the selected theme's wallpaper, dark or light as the screen is; a plain colour without one. */
class BackgroundSource(val host: ThemeHost) {
    /** The last wallpaper loaded, by theme name and night mode: every card, and its badge, shows the same one. */
    private var last: Pair<Pair<String, Boolean>, Bitmap>? = null

    suspend fun loadDrawable(context: Context, options: BackgroundOptions): Drawable {
        // A selected theme that failed or has not loaded counts as no theme, which skips loading
        // and uses the fallback colour.
        val theme = host.provider.selectedTheme.state.value?.getOrNull()
        val night = AttrResolver.isNightMode(context)
        // The cache key pairs the theme name with night mode, so a change of theme or of dark mode
        // loads the wallpaper again.
        val key = theme?.let { it.name to night }
        // The cached bitmap is reused only when the key matches and no refresh is forced;
        // otherwise the wallpaper loader runs in a child scope. Only a loaded bitmap is cached,
        // and key is never null then, because the loader runs only for a theme.
        val loaded = last?.takeIf { it.first == key && !options.forceRefresh }?.second ?: theme?.let {
            coroutineScope { WallpaperBitmapLoader(host, options.forceRefresh, night, StateChecker(it, false)).loadBitmap(this) }
        }?.bitmap?.also { last = key!! to it }
        // Without a wallpaper, the drawable is a 1x1 bitmap filled with fallbackColor.
        val bitmap = loaded ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply { eraseColor(options.fallbackColor) }
        return BitmapDrawable(context.resources, bitmap)
    }
}

class BackgroundOptions(val forceRefresh: Boolean, val fallbackColor: Int)

/**
 * Uses fixed options, with no forced refresh and a dark grey fallback, then hands the drawable to
 * the callback.
 */
suspend fun loadBackgroundImage(context: Context, source: BackgroundSource, onLoaded: (Drawable) -> Unit) =
    onLoaded(source.loadDrawable(context, BackgroundOptions(false, Color.DKGRAY)))

/** The insets of the window the cards show in, and the home screen's default top padding for a screen height. */
class WindowInsetsSource(var systemBars: Insets = Insets.NONE, var displayCutout: Insets = Insets.NONE) {
    companion object {
        /**
         * Integer division truncates: a height of 2400 and a bottom of 100 give 2300 / 4 = 575.
         */
        @JvmStatic
        fun defaultTopPadding(context: Context, height: Int, bottom: Int): Int = (height - bottom) / 4
    }
}

/** A colour lightened or darkened in HSL. */
class ColorTone(private val hsl: FloatArray) {
    /**
     * Works on a copy, so this tone stays unchanged; lightness is clamped, so 0.9 shifted by 0.2
     * gives 1.0, and 0.1 shifted by -0.3 gives 0.
     */
    fun shift(amount: Double) = ColorTone(hsl.copyOf().also { it[2] = (it[2] + amount.toFloat()).coerceIn(0f, 1f) })

    fun toArgb(): Int = ColorUtils.HSLToColor(hsl)

    companion object {
        // Converts to hue, saturation and lightness, with index 2 as the lightness that shift
        // adjusts.
        fun fromArgb(color: Int) = ColorTone(FloatArray(3).also { ColorUtils.colorToHSL(color, it) })
    }
}

/**
 * A negative angle runs top-left to bottom-right, and any other angle bottom-left to top-right;
 * alphas are scaled to 0-255 and truncated, so 0.5 gives 127.
 */
object BadgeDrawables {
    /** A gradient of the colour at the angle, from startAlpha to endAlpha. */
    fun create(color: Int, angle: Float, startAlpha: Float, endAlpha: Float): Drawable = GradientDrawable(
        if (angle < 0) GradientDrawable.Orientation.TL_BR else GradientDrawable.Orientation.BL_TR,
        intArrayOf(ColorUtils.setAlphaComponent(color, (startAlpha * 255).toInt()), ColorUtils.setAlphaComponent(color, (endAlpha * 255).toInt())),
    )
}

/**
 * The inset is 4dp on every side, truncated to whole pixels, so it is 12px at density 3.
 */
object ContainerDrawable {
    /** The icon inset inside its badge. */
    fun wrap(icon: Drawable?, context: Context): Drawable = InsetDrawable(icon, (4 * context.resources.displayMetrics.density).toInt())
}

fun tintDrawable(drawable: Drawable?, color: Int): Drawable? = DrawableUtils.tintDrawable(drawable, color)

/**
 * Fills the themes screen's gallery: a card a theme in the saved order, each with what keeps it from being
 * applied (Pro components, or a user theme past the free ones, without Pro); taps on the edges page through it.
 */
fun bindThemeGallery(activity: ThemesActivity) {
    // proState is assigned before the first fill builds any card.
    activity.proState = StateRef { ProStateManager(activity, fromGraph(SettingsRepository::class)) }
    val list = activity.findViewById<RecyclerView>(R.id.themes_list)
    val frame = activity.findViewById<ClickScrollView>(R.id.click_scroll_view)
    val pager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
    list.layoutManager = pager
    // Snapping to one card per swipe is what lets the first visible position stand for the current
    // page.
    PagerSnapHelper().attachToRecyclerView(list)
    frame.recyclerView = list
    // The tap edge is 48dp wide, which is 144px at density 3.
    frame.edgeWidth = (48 * activity.resources.displayMetrics.density).toInt()
    // bottomBound follows the frame's height on every layout pass.
    frame.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ -> frame.bottomBound = view.height }
    list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(view: RecyclerView, state: Int) {
            // Updated only when scrolling stops, so the page is read after the snap settles.
            if (state == RecyclerView.SCROLL_STATE_IDLE) frame.currentPage = pager.findFirstVisibleItemPosition()
        }
    })
    val manager: ThemeManager = fromGraph(ThemeManager::class)
    // The picker selects, creates ("New theme") and, after a delete, reopens; the cards follow what it left.
    activity.findViewById<View>(R.id.button_theme_picker).setOnClickListener {
        // The gallery is rebuilt only after the picker returns, so whatever was selected, created
        // or deleted there shows up in the new cards.
        activity.lifecycleScope.launch { manager.showThemePicker(); fillThemeGallery(activity, list) }
    }
    activity.lifecycleScope.launch { fillThemeGallery(activity, list) }
}

/** A card a theme in the picker's saved order; a long press on a card asks to delete its theme. */
suspend fun fillThemeGallery(activity: ThemesActivity, list: RecyclerView) {
    val store: ThemeStore = fromGraph(ThemeProvider::class)
    val manager: ThemeManager = fromGraph(ThemeManager::class)
    val themes = manager.loadSortedThemes()
    // The files of the themes directory that hold no listed theme are cleaned up.
    withContext(Dispatchers.IO) { BackgroundTaskContinuation(ThemingStore(activity), themes.mapTo(HashSet()) { "${it.name}.json" }, null, 6).invoke(null, null) }
    val purchases: PurchaseClient = fromGraph(PurchaseClient::class)
    val mapper = ItemMapper(purchases, ComponentChecker())
    // Pro status is read once per fill, so a purchase shows up only at the next fill.
    val pro = purchases.state().isPro
    var userThemes = 0
    val items = themes.map { theme ->
        val restriction = when {
            mapper.map(theme) is LockedTheme -> ContainsProFeatures
            // The counter rises only for user themes not already marked ContainsProFeatures, since
            // the first branch wins; with three free themes, the fourth such theme in order
            // becomes BeyondFreeLimit when the user is not Pro.
            theme.source is UserThemeMarker && ++userThemes > FREE_USER_THEMES && !pro -> BeyondFreeLimit
            else -> NoApplyRestriction
        }
        // Each card's artist is read from the store by theme name.
        PreviewItem(theme, restriction, artist = store.readArtist(theme.name))
    }
    // No theme is stored and the code has no ready-made ones: the gallery says so.
    activity.findViewById<View>(R.id.themes_empty_text).visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    // A new adapter and BackgroundSource replace the old ones on each fill, so the wallpaper cache
    // starts empty again.
    list.adapter = ThemePreviewAdapter(activity, items, BackgroundSource(ThemeHost(DatabaseHelper(activity, fromGraph(Database::class), null), store)))
        .apply { onDelete = { theme -> activity.lifecycleScope.launch { manager.confirmDelete(theme, themes); fillThemeGallery(activity, list) } } }
}

/** How many own themes a user without Pro may apply (the Pro dialog's message says so). */
const val FREE_USER_THEMES = 3
