/*
 * Maps a strength to a platform haptic constant wrapped in VibrationEffectSpec. It also plays the
 * clock tick on a view and writes a vibrator's two capability flags as dialog lines.
 */
package app.core;

import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.view.View;

/** The launcher's haptics: effects built from a pattern, and the tick. */
public final class HapticFeedbackImpl {
    public HapticEffect createEffect(int strength, Object pattern) {
        // Strength 3 or more gives CONFIRM and anything lower gives CLOCK_TICK: 2 ticks, 3
        // confirms.
        return new VibrationEffectSpec(strength >= 3 ? HapticFeedbackConstants.CONFIRM : HapticFeedbackConstants.CLOCK_TICK);
    }

    public void tick(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
    }

    /** Lists what the vibrator can do in the sheet. */
    public static void describeVibrator(Vibrator vibrator, DialogBuilder sheet) {
        DialogBuilders.addMessageItem(sheet, "hasVibrator: " + vibrator.hasVibrator(), false, 0);
        DialogBuilders.addMessageItem(sheet, "hasAmplitudeControl: " + vibrator.hasAmplitudeControl(), false, 0);
    }
}
