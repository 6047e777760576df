/*
 * A GradientDrawable blending two fixed colour constants linearly from its top edge to its bottom
 * edge, at any bounds.
 */
package app.core;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;

/** The dark vertical gradient behind the themes screens. */
public final class GradientBackground extends GradientDrawable {
    public GradientBackground(Activity activity) {
        super(Orientation.TOP_BOTTOM, new int[] {0xFF30263F, 0xFF0B0A10});
    }
}
