/*
 * Immutable: the set holds a single Face and each Face holds one typeface, and neither constructor
 * checks for null.
 */
package app.core;

import android.graphics.Typeface;

/** The app's fonts; primary is the main text face. */
public final class FontSet {
    public final Face primary;

    public FontSet(Face primary) {
        this.primary = primary;
    }

    public static final class Face {
        public final Typeface typeface;

        public Face(Typeface typeface) {
            this.typeface = typeface;
        }
    }
}
