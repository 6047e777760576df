/*
 * Plays the first-start screen's exit: after a pause, it slides the overlay and terms down while
 * fading in a cover, then either shows the backdrop or fades the background, and finally removes
 * the fragment.
 */
package app.core

import android.content.Context
import android.view.View
import android.view.animation.PathInterpolator
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.delay

internal suspend fun FirstStartFragment.homeExitTransition(context: Context) {
    delay(250)

    // 40dp in pixels, e.g. 110px at density 2.75.
    val translationOffset = context.resources.displayMetrics.density * 40f
    // The negative first y control point makes the motion dip upward before it settles downward.
    val moveInterpolator = PathInterpolator(0.7f, -1.2f, 0f + 1f, 0f + 1f)

    val immersiveSession = (viewModel as SessionHost).createSession(3, SessionOptions(1))
    val overlayHost = homeOverlay
    immersiveSession.apply(overlayHost)

    homeOverlay.animate()
        .translationY(translationOffset)
        .setInterpolator(moveInterpolator)
        .setDuration(800L)

    termsContainer.animate()
        .setStartDelay(400L)
        .translationY(translationOffset)
        .setInterpolator(Interpolators.interpolator)
        .setDuration(1000L)

    // Only this fade is awaited, so the two slides above run alongside it.
    fadeOutOverlay.animate()
        .alpha(1f)
        .setInterpolator(FadeInterpolators.interpolator)
        .setDuration(800L)
        .await()

    val animateParallax = FeatureFlags.animatedEnabled && ParallaxSettings.wallpaperOffset != 0f
    if (animateParallax) {
        val root = (activity as HomeActivity).rootCoordinator
        BackdropController.showBackdrop(context, root, viewModel)
    } else {
        firstStartLayout.visibility = View.INVISIBLE

        backgroundView
            .animate()
            .alpha(0f)
            .setInterpolator(Interpolators.interpolator)
            .setDuration(250L)
            .await()
    }

    // Guards parentFragmentManager, which throws once the fragment is no longer attached.
    if (isAdded) {
        parentFragmentManager.beginTransaction()
            .remove(this)
            .commitNowAllowingStateLoss()
    }
}
