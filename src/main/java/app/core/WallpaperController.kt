/*
 * Joins two roles in one open class, each set up by its own constructor. The SuspendCheck
 * constructor serves applyItem, which records the last item and its tracked flag under lock. The
 * page constructor restores the saved selection for its kind; bind adds a check box per offered
 * app, and onClick saves the ticks and finishes the activity. Lateinit members of the role that
 * was not constructed stay unset, and reading them throws.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * The first commit calls three things WallpaperController: the item applier WallpaperApplyCoroutine
 * runs, the component AppComponent builds from (Context, DataSession), and the app-selection page
 * WellbeingPreference extends. They stay one open class so no caller changes; each shape has its
 * own constructor here. Kotlin, because the page's subclass overrides a suspend function.
 */
open class WallpaperController {
    lateinit var suspendCheck: SuspendCheck
    @JvmField
    val lock = Any()

    /** The item last applied and whether that application is tracked. */
    var applied: AdLoadState? = null
    var tracked = false

    constructor(suspendCheck: SuspendCheck) {
        this.suspendCheck = suspendCheck
    }

    fun applyItem(item: AdLoadState, tracked: Boolean, callback: WallpaperCallback) {
        // Both writes sit in one synchronized block, so a reader that also locks sees an item and
        // the flag from the same call.
        synchronized(lock) {
            applied = item
            this.tracked = tracked
        }
    }

    // The app-selection page: the apps of its categories to tick, kept under the page's kind.
    lateinit var page: PageContext
    lateinit var uiScope: CoroutineScope
    lateinit var pageScope: CoroutineScope
    var kind = 0
    val selection: MutableSet<String> = LinkedHashSet()

    constructor(scope: CoroutineScope, kind: Int, context: PageContext, flags: Int) {
        uiScope = scope
        this.kind = kind
        page = context
        pageScope = TextUtils2.lifecycleScope(context.activity)
        // Copied in, not kept, because the set SharedPreferences returns must not be changed; with
        // nothing saved, the empty default leaves selection empty.
        selection.addAll(context.preferences.getStringSet(selectionKey(kind), emptySet())!!)
    }

    val properties: Context get() = page.activity
    val preferences: SharedPreferences get() = page.preferences

    fun activity(): Activity = page.activity

    open val categories: List<Category?> get() = emptyList()

    open fun isAppAllowed(app: AccountAction): Boolean = !app.hidden

    open suspend fun filterAllowedApps(list: ArrayList<AccountAction>): List<AccountAction> = list

    /** The apps the page offers, from the launcher's synced app list. */
    suspend fun loadApps(): List<AccountAction> {
        page.apps.sync()
        val apps = ArrayList<AccountAction>()
        for (entry in page.apps.appRepository.readAll()) {
            val app = InstalledAppAction(entry)
            if (isAppAllowed(app)) apps.add(app)
        }
        return filterAllowedApps(apps)
    }

    /** Fills the page's list: a box per offered app, ticked when it is selected. */
    fun bind(list: ViewGroup): Job = pageScope.launch {
        // The list is not cleared first, so each bind call appends its own set of boxes.
        for (app in loadApps()) {
            val packageName = app.identity.packageName
            val box = CheckBox(list.context)
            box.text = app.label
            box.isChecked = packageName in selection
            // Ticks only change selection in memory; nothing is stored until onClick, so leaving
            // by back discards them.
            box.setOnCheckedChangeListener { _, checked -> if (checked) selection.add(packageName) else selection.remove(packageName) }
            list.addView(box)
        }
    }

    /** Done: the ticked apps are kept and the page closes. */
    open fun onClick(view: View) {
        // A new HashSet is stored rather than selection itself, so later ticks cannot alter the
        // saved value; apply writes asynchronously.
        preferences.edit().putStringSet(selectionKey(kind), HashSet(selection)).apply()
        activity().finish()
    }

    /** False leaves back to the activity: the page closes without keeping the ticks. */
    open fun handleBack(): Boolean = false

    /**
     * One key per kind: kind 2 gives dralalio.launcher.key.APP_SELECTION_2, so pages of different
     * kinds keep separate selections.
     */
    companion object {
        @JvmStatic
        fun selectionKey(kind: Int) = "dralalio.launcher.key.APP_SELECTION_$kind"
    }
}
