/*
 * Drives a fling through an OverScroller and reports positions one frame at a time via nextOffset.
 * When the scroller overshoots, it stops the fling, reports the signed velocity to the listener
 * and pins the shared FlingState offset to minOffset or maxOffset.
 */
package app.core;

import android.content.Context;
import android.widget.OverScroller;

public final class FlingAnimator {
    public final FlingState state;
    public final FlingListener listener;
    public final OverScroller scroller;
    public float minOffset;
    public float maxOffset;
    public float velocity;

    public FlingAnimator(Context context, FlingState flingState, FlingListener listener) {
        this.state = flingState;
        this.listener = listener;
        this.scroller = new OverScroller(context);
    }

    /**
     * Returns null once the state is finished, the scroller has stopped, or an overshoot was
     * handled in this call.
     */
    public final Float nextOffset() {
        FlingState flingState = this.state;
        if (!flingState.finished && this.scroller.computeScrollOffset()) {
            if (this.scroller.isOverScrolled()) {
                // The stored velocity supplies only the sign, because getCurrVelocity returns a
                // magnitude.
                float sign = Math.signum(this.velocity);
                float flingVelocity = this.scroller.getCurrVelocity() * sign;
                this.scroller.forceFinished(true);
                this.listener.onFling(flingVelocity);
                float currentX = (float) this.scroller.getCurrX();
                float min = this.minOffset;
                float max = this.maxOffset;
                if (flingVelocity != 0.0f) {
                    flingState.velocity = flingVelocity;
                }
                // Inside the range the offset snaps toward the fling direction: with min 0, max
                // 100, x 50 and velocity -200 it becomes 0; zero velocity leaves it alone.
                if (min <= currentX && currentX <= max) {
                    if (flingVelocity != 0.0f) {
                        if (flingVelocity < 0.0f) {
                            flingState.setOffset(min);
                        } else if (flingVelocity > 0.0f) {
                            flingState.setOffset(max);
                        }
                    }
                } else if (currentX < min) {
                    flingState.setOffset(min);
                } else if (currentX > max) {
                    flingState.setOffset(max);
                }
            }
            if (!this.scroller.isFinished()) {
                return (float) this.scroller.getCurrX();
            }
        }
        return null;
    }
}
