/*
 * A ProgressBar whose start and stop only switch visibility between VISIBLE and GONE, with show
 * and hide as aliases for them. A stopped view takes no layout space, so the layout around it
 * reflows. applyTint sets one tint for the whole indeterminate spinner.
 */
package dralalio.launcher.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

/** The launcher's loading animation: an indeterminate spinner shown while something loads. */
class LoadingAnimationView(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs) {
    fun start() {
        visibility = View.VISIBLE
    }

    fun stop() {
        visibility = View.GONE
    }

    fun show() = start()

    fun hide() = stop()

    /** The spinner draws at once; nothing to wait for. */
    suspend fun awaitReady() {
    }

    /** Tints the animation; keyPath names the animated layers ("**" all of them). */
    fun applyTint(color: Int, keyPath: String) {
        indeterminateTintList = ColorStateList.valueOf(color)
    }
}
