/*
 * setTint works on the drawable as given, without mutate, so drawables that share its constant
 * state take the tint too.
 */
package app.core;

import android.graphics.drawable.Drawable;

/** Tints a drawable in one colour. */
public final class DrawableTinting {
    private DrawableTinting() {
    }

    public static void tint(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
