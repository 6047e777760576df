package app.core

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A page of rows a presenter fetches: built with its screen and item and the permission the rows
 * need; initialize() before the first fetch.
 */
abstract class BaseSearchPresenter(launcherContext: LauncherContext, val permission: PermissionType) {
    val context: Context = launcherContext.activity
    val item: Any? = launcherContext.item
    private val screen = launcherContext.activity

    abstract val state: PullToRefreshHeaderFunction

    open fun initialize() {
    }

    abstract suspend fun fetchResults(): ResultWrapper

    /** Adds the fetched rows' views to the list once they are fetched. */
    fun bind(list: ViewGroup): Job = screen.lifecycleScope.launch {
        for (row in fetchResults().items) list.addView((row as TimePeriodsActivity).createView(list))
    }
}
