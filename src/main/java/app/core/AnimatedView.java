/*
 * Builds one haptic composition. Each of the four entry points adds a primitive to the shared
 * composition field, so the effect plays the primitives in the order the calls came. The caller
 * plays or composes the finished effect from composition.
 */
package app.core;

import android.os.VibrationEffect;

/**
 * A haptic effect built step by step. Every call adds one primitive in call order; the callers'
 * arguments are (scale, primitive id, delay in ms), where the ids are those of
 * VibrationEffect.Composition (1 click, 2 thud, 3 spin, 4 quick rise, 5 slow rise, 6 quick fall,
 * 7 tick, 8 low tick).
 */
public final class AnimatedView {
    public final VibrationEffect.Composition composition = VibrationEffect.startComposition();

    public void animate(float scale, int primitiveId, int delay) {
        // The composition takes its arguments as id, scale, delay, which is not the order the
        // callers pass them.
        this.composition.addPrimitive(primitiveId, scale, delay);
    }

    // The callers use these names for the same step.
    public void animateProgress(float scale, int primitiveId, int delay) {
        animate(scale, primitiveId, delay);
    }

    public void configure(float scale, int primitiveId, int delay) {
        animate(scale, primitiveId, delay);
    }

    public void addLayer(float scale, int primitiveId, int delay) {
        animate(scale, primitiveId, delay);
    }
}
