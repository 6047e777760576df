package app.core

/**
 * The first commit calls three things WallpaperController: the item applier WallpaperApplyCoroutine
 * runs, the component AppComponent builds from (Context, DataSession), and the app-selection page
 * WellbeingPreference extends. They stay one open class so no caller changes; each shape has its
 * own constructor here. Kotlin, because the page's subclass overrides a suspend function.
 */
open class WallpaperController {
    @JvmField
    val suspendCheck: SuspendCheck
    @JvmField
    val lock = Any()

    /** The item last applied and whether that application is tracked. */
    var applied: AdLoadState? = null
    var tracked = false

    constructor(suspendCheck: SuspendCheck) {
        this.suspendCheck = suspendCheck
    }

    fun applyItem(item: AdLoadState, tracked: Boolean, callback: WallpaperCallback) {
        synchronized(lock) {
            applied = item
            this.tracked = tracked
        }
    }
}
