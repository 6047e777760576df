/*
 * perform passes the stored constant to View.performHapticFeedback on whatever view it is given,
 * so one spec can be played on any view.
 */
package app.core;

import android.view.View;

/** A haptic effect of a fixed view feedback constant. */
public final class VibrationEffectSpec implements HapticEffect {
    public final int feedbackConstant;

    public VibrationEffectSpec(int feedbackConstant) {
        this.feedbackConstant = feedbackConstant;
    }

    @Override
    public void perform(View view) {
        view.performHapticFeedback(feedbackConstant);
    }
}
