/*
 * An AdaptiveIconDrawable built from two layers through the platform constructor. It adds a
 * maskable flag that callers can read.
 */
package app.core;

import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

/** An adaptive icon from a background and a foreground layer, as the search providers' logos are drawn. */
public final class LayeredIcon extends AdaptiveIconDrawable {
    public final boolean maskable;

    public LayeredIcon(Drawable background, Drawable foreground, boolean maskable, int mask) {
        super(background, foreground);
        this.maskable = maskable;
    }
}
