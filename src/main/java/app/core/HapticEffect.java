/*
 * Single-method contract: perform plays the effect through the given View.
 */
package app.core;

import android.view.View;

/** A haptic effect played through a view. */
public interface HapticEffect {
    void perform(View view);
}
