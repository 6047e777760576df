/*
 * An immutable wrapper around one float, set once by the constructor.
 */
package app.core;

/** How far a back gesture has gone, from 0 to 1. */
public final class AnimationProgress {
    public final float fraction;

    public AnimationProgress(float fraction) {
        this.fraction = fraction;
    }
}
