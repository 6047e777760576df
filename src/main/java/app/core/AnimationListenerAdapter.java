/*
 * Implements all three animation-listener callbacks as empty methods. A subclass overrides only
 * the ones it reacts to, and the rest do nothing.
 */
package app.core;

import android.view.animation.Animation;

/**
 * Animation.AnimationListener with empty callbacks, so a listener overrides only those it needs.
 */
public abstract class AnimationListenerAdapter implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
