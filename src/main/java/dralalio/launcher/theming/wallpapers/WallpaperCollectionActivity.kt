/*
 * Shows a wallpaper collection screen and fills it from a downloaded manifest. onCreate picks the
 * theme, inflates the layout and assigns every lateinit view, then wires the rubber-band
 * overscroll, insets listener, grid layout manager and back callback. Only after that does it
 * launch a loading task, so loadWallpapers can rely on loadingView, wallpaperAdapter, largeFab and
 * recyclerView existing. loadWallpapers starts the loading animation, fetches the manifest and
 * either lists header, wallpapers and footer, or shows an error item or reports the failure.
 * loadJob is the state shared by both outcomes: success cancels and clears it, and an
 * unreachable-server failure launches a new task only while it is null.
 */
package dralalio.launcher.theming.wallpapers

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.theming.ThemeSettings
import dralalio.launcher.ui.LoadingAnimationView
import dralalio.launcher.ui.MotionLayoutRubberBandChild
import dralalio.launcher.ui.RubberBandLayout
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.core.ActivityRef
import app.core.AnimationColors
import app.core.AttrResolver
import app.core.BackgroundJob
import app.core.CollectionCallback
import app.core.CoroutineLauncher
import app.core.Delays
import app.core.DependencyInitializer
import app.core.ErrorItem
import app.core.ErrorItemAction
import app.core.ErrorReporter
import app.core.ErrorReports
import app.core.ErrorType
import app.core.Feature
import app.core.FooterItem
import app.core.HeaderItem
import app.core.InsetsHelper
import app.core.LayoutChangeListener
import app.core.ResultContract
import app.core.RubberBandEdgeEffectFactory
import app.core.ScopeProvider
import app.core.StateRef
import app.core.ViewClickListener
import app.core.WallpaperAdapter
import app.core.WallpaperCollection
import app.core.WallpaperCollectionListener
import app.core.WallpaperLoadingTask
import app.core.WallpaperRepository
import app.core.WallpaperSpanLookup
import app.core.WindowUtils
import app.core.fetchManifest
import app.core.lazyUnsafe
import java.util.Collections

/**
 * <h1>dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity</h1>
 * <h2>description</h2>
 * This class manages the user interface of the Wallpaper Collection.
 */
class WallpaperCollectionActivity() : ActivityRef() {

    /**
     * Returns the constant immersiveModeEnabled field, so immersive mode is always requested for
     * this screen.
     */
    override fun immersiveMode() = immersiveModeEnabled
    override fun rootView(): ViewGroup = rootLayout
    override fun collection(): WallpaperCollection = collection
    val collection = WallpaperCollection.NIAGARA_WALLPAPERS
    val immersiveModeEnabled = true

    /**
     * Each dependency is built on first access. loadWallpapers casts wallpapersFlow to
     * WallpaperRepository and errorHandler to ErrorReporter.
     */
    val settingsFlow = lazyUnsafe(1, DependencyInitializer(this, 0))
    val errorHandler = lazyUnsafe(1, DependencyInitializer(this, 1))
    val wallpapersFlow = lazyUnsafe(1, DependencyInitializer(this, 2))
    val stateFlow = lazyUnsafe(1, DependencyInitializer(this, 3))

    /**
     * Set once in onCreate from the decor view's system UI flags.
     */
    var lightStatusBar = false
    var isWallpaperExpanded = false
    var reloadPending = false
    lateinit var headerTextView: TextView

    lateinit var rootLayout: ConstraintLayout
    lateinit var motionLayout: MotionLayoutRubberBandChild

    lateinit var expandedWallpaper: ImageView
    lateinit var largeFab: FloatingActionButton
    lateinit var bottomGuideline: Guideline

    lateinit var rubberBandLayout: RubberBandLayout
    lateinit var recyclerView: RecyclerView
    lateinit var loadingView: LoadingAnimationView

    lateinit var wallpaperAdapter: WallpaperAdapter
    /**
     * Loading task launched after an unreachable-server failure. Null means none is pending, and
     * success resets it to null.
     */
    var loadJob: BackgroundJob? = null
    /**
     * The StateRef registered with the back dispatcher in onCreate, created with a false state.
     */
    var backCallback: StateRef? = null

    val backPressHandler = StateRef(this)
    val windowInsetsHandler = registerForResult(WallpaperCollectionListener(this), ResultContract(0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //
        // Apply Styles
        //
        (themeManager() as ThemeSettings).let {
            // Runs before setContentView so the inflated views pick up the dark or default theme.
            setTheme(if (it.selectedTheme.options.darkMode) R.style.DefaultTheme_Black else R.style.DefaultTheme)
        }
        // Passing true forces the transparent system-bar overlay to override matching attributes
        // already set by the theme.
        theme.applyStyle(R.style.ThemeOverlay_SystemBars_Transparent, true)

        //
        // Apply Layout
        //
        WindowUtils.setDecorFitsSystemWindows(window, false)
        // With decor fitting disabled, content draws behind the system bars, and insets are
        // handled by the listener set on rootLayout.
        setContentView(R.layout.wallpapers_activity)

        rootLayout = findViewById(R.id.root_view)
        bottomGuideline = findViewById(R.id.guideline_bottom)

        rubberBandLayout = findViewById(R.id.rubber_band_layout)
        headerTextView = findViewById<TextView>(R.id.header_text_view).apply { setText(R.string.wallpaper_header) }

        recyclerView = findViewById(R.id.recycler_view)
        loadingView = findViewById(R.id.loading_animation_view)
        expandedWallpaper = findViewById(R.id.wallpaper_expanded)
        largeFab = findViewById(R.id.large_fab)
        // Links the motion layout to the same rubber-band layout that handles overscroll.
        motionLayout = findViewById<MotionLayoutRubberBandChild>(R.id.motion_layout).apply { setRubberBandLayout(rubberBandLayout) }

        //
        // Setup Edge Effect
        //
        val toolbarBackground = findViewById<View>(R.id.toolbar_background)
        // The recycler's overscroll edge effects are routed to rubberBandLayout instead of the
        // default glow.
        recyclerView.edgeEffectFactory = RubberBandEdgeEffectFactory(rubberBandLayout)

        //
        // Setup Window Insets Callbacks
        //
        InsetsHelper.setOnApplyWindowInsetsListener(rootLayout, WallpaperCollectionListener(this))

        //
        // Detect light status bar
        //
        lightStatusBar = Feature.immersive &&
            (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        //
        // Setup Recycler View
        //
        wallpaperAdapter = WallpaperAdapter(this, this)
        recyclerView.apply {
            layoutManager = WallpaperLayoutManager(this@WallpaperCollectionActivity, rubberBandLayout).apply {
                // Span sizes per item are decided by WallpaperSpanLookup, which also gets the
                // layout manager itself.
                spanSizeLookup = WallpaperSpanLookup(
                    this@WallpaperCollectionActivity,
                    this,
                    1,
                )
            }
            adapter = wallpaperAdapter

            // The toolbar height can only be read once layout has finished. If layout is still
            // pending, the same adjustment is deferred to a layout change listener.
            when (isLaidOut && !isLayoutRequested) {
                true -> {
                    // findViewById can return null, in which case no clipping or padding is
                    // applied.
                    toolbarBackground?.let { toolbar ->
                        val toolbarHeight = toolbar.height
                        // Clipping starts halfway down the toolbar and reaches Int.MAX_VALUE, so
                        // nothing is clipped below. For example, a toolbar 120 px tall clips at
                        // y=60 and adds 120 px of top padding, so the first row starts under the
                        // toolbar.
                        clipBounds = Rect(0, toolbarHeight / 2, width, Int.MAX_VALUE)
                        setPadding(
                            paddingLeft,
                            paddingTop + toolbarHeight,
                            paddingRight,
                            paddingBottom,
                        )
                        // After the padding change, the list is returned to its first item so that
                        // it begins below the toolbar.
                        scrollToPosition(0)
                    }
                }
                else -> addOnLayoutChangeListener(LayoutChangeListener(toolbarBackground, this, 3))
            }
        }

        //
        // Setup Back Press Callback
        //
        val callback = StateRef(false, CollectionCallback(this, 0))
        // Registering with the activity as owner ties the callback to the activity's lifecycle.
        backDispatcher().register(this, callback)
        backCallback = callback

        //
        // Start loading
        //
        CoroutineLauncher.launch(ScopeProvider.scopeOf(this), null, 0, WallpaperLoadingTask(this, null, 1), 3)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        suspend fun loadWallpapers(activity: WallpaperCollectionActivity) {
            // Tints the loading animation with the theme's onBackgroundColor before it starts.
            AnimationColors.applyColor(
                activity.loadingView,
                AttrResolver.resolveColor(activity.loadingView.context, R.attr.onBackgroundColor, null, 6),
                "**",
            )
            activity.loadingView.start()

            // Both lists are built before the fetch. The footer list is reused on failure so the
            // error view keeps the same footer.
            val headerItems = buildList { add(HeaderItem(CollectionCallback(activity, 1))) }
            val footerItems = buildList { add(FooterItem(CollectionCallback(activity, 2))) }

            (activity.wallpapersFlow.value as WallpaperRepository).fetchManifest()
                .onSuccess { manifest ->
                    activity.loadJob?.cancel(null)
                    // The large FAB gets its click listener only after a successful fetch.
                    activity.largeFab.setOnClickListener(ViewClickListener(15, activity))
                    activity.loadingView.stop()
                    // Items are submitted in order: the header, every wallpaper from the manifest,
                    // then the footer.
                    activity.wallpaperAdapter.submitItems(headerItems, manifest.wallpapers, footerItems)
                    activity.recyclerView.layoutManager?.scrollToPosition(0)
                    // Clearing loadJob lets a later unreachable failure launch a new loading task.
                    activity.loadJob = null
                }
                .onFailure { failure ->
                    val exception = failure as ServerConnectionException
                    // The cast above expects every failure to be a ServerConnectionException. Any
                    // other Throwable raises ClassCastException at that point.
                    val errorItem = ErrorItem(ErrorItemAction(20, activity, exception))
                    // Suspends for 500 ms before the animation stops and the error state appears.
                    Delays.delay(500L)
                    activity.loadingView.stop()

                    // When the server is unreachable, the list is replaced by a single error item
                    // with ErrorType.DEFAULT and the usual footer.
                    if (exception is ServerUnreachableException) {
                        activity.wallpaperAdapter.submitItems(
                            Collections.singletonList(errorItem),
                            ErrorType.DEFAULT,
                            footerItems,
                        )
                        // Starts a loading task only if none is pending, so repeated failures do
                        // not stack launches.
                        if (activity.loadJob == null) {
                            activity.loadJob = CoroutineLauncher.launch(
                                ScopeProvider.scopeOf(activity),
                                null,
                                0,
                                WallpaperLoadingTask(activity, null, 2),
                                3,
                            )
                        }
                    } else {
                        // Other connection errors go to the reporter. The adapter is not
                        // resubmitted, so whatever it already shows stays on screen.
                        ErrorReports.report(activity.errorHandler.value as ErrorReporter, exception)
                        activity.loadingView.stop()
                    }
                }
        }
    }
}
