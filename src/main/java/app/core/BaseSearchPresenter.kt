/*
 * A presenter base that, once bound to a list, checks usage access and then adds one view per
 * fetched row. Subclasses supply fetchResults and state, and the access check runs again on every
 * bind.
 */
package app.core

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.provider.Settings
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

    /**
     * Adds the fetched rows' views to the list once they are fetched. Without usage access the
     * rows would all be empty, so the permission dialog (ActivityActionHandler 28) asks for it.
     */
    fun bind(list: ViewGroup): Job = screen.lifecycleScope.launch {
        val appOps = context.getSystemService(AppOpsManager::class.java)
        // Anything but MODE_ALLOWED, including MODE_DEFAULT, counts as missing access.
        if (appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName) != AppOpsManager.MODE_ALLOWED) {
            val dialog = DiagnosticScreen(context)
            ActivityActionHandler(28).invoke(dialog)
            dialog.onConfirm = { context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)) }
            dialog.show()
            // Nothing is fetched or added on this bind.
            return@launch
        }
        // Every row must be a TimePeriodsActivity; a row of another type throws
        // ClassCastException.
        for (row in fetchResults().items) list.addView((row as TimePeriodsActivity).createView(list))
    }
}
