/*
 * Runs one of four loading steps for a WallpaperCollectionActivity, chosen by variant; the
 * secondary constructor ignores its continuation. Each branch that touches loadingView uses !!, so
 * a null view throws.
 */
package app.core

import dralalio.launcher.R
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import kotlinx.coroutines.CoroutineScope

class WallpaperLoadingTask(
    private val activityHolder: WallpaperCollectionActivity,
    private val variant: Int, // selects which of the four bodies below runs
) : suspend (CoroutineScope) -> Unit {
    /** The shape the screen builds it in: (owner, completion, variant). */
    constructor(activityHolder: WallpaperCollectionActivity, completion: kotlin.coroutines.Continuation<*>?, variant: Int) : this(activityHolder, variant)

    override suspend fun invoke(scope: CoroutineScope) {
        // Variant 0 waits until the loading view is ready before tinting it with the theme's
        // onBackgroundColor.
        when (variant) {
            0 -> {
                activityHolder.loadingView!!.awaitReady()
                activityHolder.loadingView!!.apply {
                    applyTint(context.getThemeColor(R.attr.onBackgroundColor), "**")
                }
            }
            1 -> {
                activityHolder.loadWallpapers()
            }
            2 -> {
                // collect() returns only when settingsFlow completes, so the delayed reload runs
                // only after that.
                activityHolder.settingsFlow.collect()
                Delays.delay(1000L)
                activityHolder.loadWallpapers()
            }
            else -> {
                // The view is hidden 2 s in and started again 4 s later, 6 s in total.
                Delays.delay(2000L)
                activityHolder.loadingView!!.hide()
                Delays.delay(4000L)
                activityHolder.loadingView!!.start()
            }
        }
    }
}
