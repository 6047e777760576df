/*
 * One listener class serves two animators of a SectionScrollController, chosen by mode. Mode 0
 * drives the paint's alpha, and any other mode sets the easing factor and advances the scroll.
 * Both paths then redraw the view.
 */
package app.core;

import android.animation.ValueAnimator;

/** Mode 0: the scrollbar fades with the show animator. Mode 1: the drag animator eases the offsets. */
public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final SectionScrollController controller;
    public final ValueAnimator animator;
    public final int mode;

    public AnimationUpdater(SectionScrollController controller, ValueAnimator animator, int mode) {
        this.controller = controller;
        this.animator = animator;
        this.mode = mode;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animator.getAnimatedValue();
        if (mode == 0) {
            // Alpha is the fraction times 255, truncated, so 0.5 gives 127.
            controller.paint.setAlpha((int) (fraction * 255));
        } else {
            controller.easingFactor = fraction;
            controller.advanceScroll();
        }
        controller.invalidateView();
    }
}
