package app.core;

import android.view.animation.Interpolator;

// Mode 0 eases in with t^5; any other mode eases out.
public final class QuinticInterpolator implements Interpolator {
    public final int mode;

    public QuinticInterpolator(int mode) {
        this.mode = mode;
    }

    @Override // android.animation.TimeInterpolator
    public float getInterpolation(float v) {
        // Ease-in gives 0.5 -> 0.03125; ease-out gives 0.5 -> 0.96875. Both map 0 to 0 and 1 to 1.
        switch (this.mode) {
            case 0:
                return v * v * v * v * v;
            default:
                float v2 = v - 1.0f;
                return (v2 * v2 * v2 * v2 * v2) + 1.0f;
        }
    }
}
