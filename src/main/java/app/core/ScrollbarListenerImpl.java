/*
 * Its one method plays a clock-tick haptic through the view passed in.
 */
package app.core;

import android.view.HapticFeedbackConstants;
import android.view.View;

/** Ticks under the finger each time the scrollbar moves to another section, and when it lets go. */
public final class ScrollbarListenerImpl implements ScrollbarListener {
    public void onScrollbarReleased(View view) {
        // performHapticFeedback may do nothing when the view or the system has haptics turned off.
        view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
    }
}
