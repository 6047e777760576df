/*
 * Builds a new bottom-to-top gradient drawable on each call.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.graphics.ColorUtils;

/** A scrim that darkens towards the bottom, where a card's text sits. */
public final class ScrimDrawables {
    private ScrimDrawables() {
    }

    public static Drawable create(int color, int alpha) {
        // alpha replaces the colour's own, 0 to 255; the second stop, 0, is fully transparent.
        return new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{ColorUtils.setAlphaComponent(color, alpha), 0});
    }
}
