/*
 * Holds one FontSet, handed in at construction, for other code to read.
 */
package dralalio.launcher.text;

import app.core.FontSet;

/** Holds the fonts the app's texts are drawn with. */
public final class FontManager {
    public final FontSet fonts;

    public FontManager(FontSet fonts) {
        this.fonts = fonts;
    }
}
