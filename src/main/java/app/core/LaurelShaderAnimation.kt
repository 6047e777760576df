/*
 * Runs a ten-minute 0-to-1 animator into a shader view once it is ready, storing the animator on
 * the view, and builds tinted laurel and reflection drawables from the view's context.
 */
package app.core

import android.animation.ValueAnimator
import dralalio.launcher.R
import dralalio.launcher.util.animation.surfaceeffects.LaurelGoldShaderView

suspend fun startLaurelAnimation(view: LaurelGoldShaderView) {
    LaurelGoldShaderView.awaitReady(view)

    ValueAnimator.ofFloat(0f, 1f).apply {
        // 600000 ms is ten minutes for one pass; repeat count is not set, so it runs once.
        duration = 600000L
        addUpdateListener { animation ->
            view.setTime(animation.animatedValue as Float)
        }
        start()
    }.also { view.animator = it }
}

fun laurelDrawable(view: LaurelGoldShaderView, color: Int) = DrawableUtils.tintDrawable(
    view.context.getDrawable(R.drawable.overall_rating_laurel),
    tintColor = color
)

fun laurelReflectionDrawable(view: LaurelGoldShaderView, color: Int) = DrawableUtils.tintDrawable(
    view.context.getDrawable(R.drawable.overall_rating_laurel_reflection),
    tintColor = color
)
