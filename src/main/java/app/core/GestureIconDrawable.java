/*
 * DrawableWrapper forwarding drawing and state to the wrapped Drawable; Companion is a bare static
 * Object.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/** The tinted swipe-up gesture icon of the scrollbar's hint. */
public final class GestureIconDrawable extends DrawableWrapper {
    public static final Object Companion = new Object();

    public GestureIconDrawable(Drawable drawable) {
        super(drawable);
    }
}
