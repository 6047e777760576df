/*
 * Holds shared PathInterpolator instances, each a cubic Bézier from (0,0) to (1,1) with control
 * points given as x1, y1, x2, y2; several fields alias the same instance.
 */
package app.core;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/** The motion curves of the app's animations. */
public final class Interpolators {
    /** Material's standard easing curve. */
    public static final Interpolator standard = new PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f);
    /**
     * Decelerating: it starts at full speed and eases into the end.
     */
    public static final Interpolator enter = new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);
    /**
     * Accelerating: it starts slowly and leaves at full speed.
     */
    public static final Interpolator exit = new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);
    /** The first-start exit's curve: the standard one. */
    public static final Interpolator interpolator = standard;

    /** Decelerating, for views that fade in. */
    public static final Interpolator FADE_IN = new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);
    /**
     * Same instance as FADE_IN; enter has equal points but is a separate object.
     */
    public static final Interpolator fadeIn = FADE_IN;

    /** The scrollbar's show and drag curve. */
    public static final Interpolator EASE = standard;

    /** Material's fast-out-slow-in curve, for views that appear. */
    public static final Interpolator FAST_OUT_SLOW_IN = new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f);

    private Interpolators() {
    }
}
