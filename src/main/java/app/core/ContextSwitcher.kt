/*
 * Static entry points over CoroutineLauncher: each launch-style method passes its five arguments
 * on unchanged, so mask and start follow CoroutineLauncher's rules, and loadIcon only wraps the
 * resulting Job in an IconJob. The withContext overloads suspend the caller until the block
 * finishes on the given context and return its result. Two View helpers set a view's accessibility
 * mode and read its bounds on screen.
 */
package app.core

import android.graphics.Rect
import android.view.View
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** CoroutineLauncher under another name; launch, dispatch, loadIcon and switchContext are one launch. */
object ContextSwitcher {
    /** Opens an action item in the given context: its action runs on the item. */
    suspend fun switch(target: ItemTarget?, context: android.content.Context, item: ActionItem, action: Action, animate: Boolean): Any? =
        action.invoke(item)

    /**
     * With mask 0, context and start are used as given, and a null context still means an empty
     * one.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, mask: Int): Job =
        CoroutineLauncher.launch(scope, context, start, block, mask)

    /** launch under the name of Kotlin's default-argument bridge. */
    @JvmStatic
    @JvmName("launch\$default")
    fun launchDefault(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, mask: Int): Job =
        CoroutineLauncher.launch(scope, context, start, block, mask)

    @JvmStatic
    fun dispatch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, mask: Int): Job =
        CoroutineLauncher.launch(scope, context, start, block, mask)

    /**
     * The Job is launched exactly as in launch; IconJob only wraps it.
     */
    @JvmStatic
    fun loadIcon(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, mask: Int): IconJob =
        IconJob(CoroutineLauncher.launch(scope, context, start, block, mask))

    @JvmStatic
    fun switchContext(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, mask: Int): Job =
        CoroutineLauncher.launch(scope, context, start, block, mask)

    /**
     * Suspends until block finishes and returns its value; a failure thrown in the block is
     * rethrown here.
     */
    @JvmStatic
    suspend fun <T> withContext(context: CoroutineContext, block: Function2<CoroutineScope, Continuation<T>, Any?>): T =
        CoroutineLauncher.switchContext(context, block)

    /** withContext for a Java frame (a suspend lambda merged with others), whose result type the caller gives. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> withContext(context: CoroutineContext, block: BinaryFunction): T =
        CoroutineLauncher.switchContext(context, block as Function2<CoroutineScope, Continuation<T>, Any?>)

    /** A preview's accessibility mode (View.IMPORTANT_FOR_ACCESSIBILITY_*) on its view. */
    @JvmStatic
    fun applyMode(view: View, mode: Int) {
        // With View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS the view's children are hidden
        // from accessibility too; the other modes concern the view alone.
        view.importantForAccessibility = mode
    }

    /** The view's rectangle on screen, for an intent's source bounds. */
    @JvmStatic
    fun getSourceBounds(view: View): Rect {
        val location = IntArray(2)
        // Coordinates are absolute on screen, so a view at (40, 300) sized 100 by 50 gives
        // Rect(40, 300, 140, 350); the bounds are read once and don't follow later layout changes.
        view.getLocationOnScreen(location)
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }
}
