/*
 * Each helper finds the hidden member by name with Java reflection, makes it accessible, and then
 * calls or reads it on the receiver. If no member by that name exists, the lookup throws
 * NoSuchMethodException or NoSuchFieldException.
 */
package app.core

import android.view.View
import android.widget.OverScroller
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

// Members of RecyclerView and NestedScrollView that the libraries keep package-private or private,
// reached the one way Kotlin code outside their packages can.

fun RecyclerView.dispatchChildDetached(child: View) {
    // Runs the RecyclerView's own child-detach handling for the given child.
    RecyclerView::class.java.getDeclaredMethod("dispatchChildDetached", View::class.java)
        .apply { isAccessible = true }.invoke(this, child)
}

fun NestedScrollView.getVerticalScrollFactorCompat(): Float =
    NestedScrollView::class.java.getDeclaredMethod("getVerticalScrollFactorCompat")
        .apply { isAccessible = true }.invoke(this) as Float

/**
 * Every read repeats the lookup and returns the view's live scroller, not a copy.
 */
val NestedScrollView.mScroller: OverScroller
    get() = NestedScrollView::class.java.getDeclaredField("mScroller")
        .apply { isAccessible = true }.get(this) as OverScroller
