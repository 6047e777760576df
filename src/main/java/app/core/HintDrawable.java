/*
 * Holds the hint's owner and size, a visibility flag that starts true, two unset slots and its own
 * animator.
 */
package app.core;

import android.animation.ValueAnimator;

/** The swipe-up hint drawn beside the finger while the scrollbar is dragged. */
public final class HintDrawable {
    public final Object owner;
    public final float hintSize;
    /**
     * Each instance gets its own 0-to-1 animator, created here without being started.
     */
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    public boolean visible = true;
    public Object lastRightSide;
    public Object hintDrawable;

    public HintDrawable(Object owner, float hintSize) {
        this.owner = owner;
        this.hintSize = hintSize;
    }
}
