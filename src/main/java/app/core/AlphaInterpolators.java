/*
 * Holds one static interpolator, created when the class loads and shared by every fade that uses
 * it.
 */
package app.core;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/** Interpolators of fades. */
public final class AlphaInterpolators {
    public static final Interpolator enter = new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);
}
