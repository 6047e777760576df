/*
 * Runs one step of the home screen's startup work, picked by the stage number given at
 * construction. Stage 0 waits for the activity's primary task, stages 1 and 3+ feed a data stream
 * into a HomeFlowCollector, and stage 2 runs stage 1 on the background dispatcher.
 */
package app.core

import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.withContext

class HomeActivityTask(
    private val activity: HomeActivity,
    private val stage: Int,
) {
    suspend fun run(): Any? {
        // Stage 0 and 2 return Unit; the collecting stages suspend until cancelled.
        return when (stage) {
            0 -> {
                activity.primaryTask.await()
                Unit
            }
            1 -> {
                // Collects until the coroutine is cancelled.
                val packageInfoProvider = activity.appComponent().packageInfoProvider
                packageInfoProvider.collect(HomeFlowCollector(activity, 0))
            }
            2 -> {
                // Building a fresh task keeps the stage 1 collection off the caller's dispatcher.
                withContext(activity.backgroundDispatcher) {
                    HomeActivityTask(activity, 1).run()
                }
                Unit
            }
            else -> {
                // Collects until the coroutine is cancelled.
                val iconCache = activity.appComponent().iconCache
                iconCache.collect(HomeFlowCollector(activity, 1))
            }
        }
    }
}
