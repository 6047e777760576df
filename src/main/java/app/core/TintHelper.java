/*
 * Returns the drawable mutated and tinted with color, with alpha scaled from the 0 to 1 range to 0
 * to 255; the context is never read.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Tints a drawable: a mutated copy, so the shared drawable state keeps its own colour. */
public final class TintHelper {
    public static Drawable tint(Drawable drawable, Context context, float alpha, int color) {
        Drawable tinted = drawable.mutate();
        tinted.setTint(color);
        // For example, alpha 0.5 gives Math.round(127.5), which is 128.
        tinted.setAlpha(Math.round(alpha * 255));
        return tinted;
    }
}
