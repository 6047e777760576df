/*
 * Immutable pairing of a typeface with a text size, both fixed at construction.
 */
package app.core;

import android.graphics.Typeface;

public final class FontFace {
    public final Typeface typeface;
    public final float textSize;

    public FontFace(Typeface typeface, float textSize) {
        this.typeface = typeface;
        this.textSize = textSize;
    }
}
