/*
 * A View that keeps a shader time and an optional animator. setTime stores the time and
 * invalidates the view, so the next draw sees the new value. shaderTime can only change through
 * setTime, since its setter is private.
 */
package dralalio.launcher.util.animation.surfaceeffects

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

class LaurelGoldShaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var animator: ValueAnimator? = null
    var shaderTime = 0f
        private set

    fun setTime(time: Float) {
        shaderTime = time
        invalidate()
    }

    companion object {
        // Nothing in the tree prepares a shader for this view, so it is ready at once.
        @JvmStatic
        suspend fun awaitReady(view: LaurelGoldShaderView) {
        }
    }
}
