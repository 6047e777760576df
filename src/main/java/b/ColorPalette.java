/*
 * Builds a palette from base, foreground and background colors, and also serves as a converter.
 */
package b;

/** dralalio.launcher.theming.ColorPalette under the name b/ChangeEvent registers. */
public final class ColorPalette extends dralalio.launcher.theming.ColorPalette implements app.core.Converter {
    public ColorPalette(int baseColor, int foregroundColor, int backgroundColor) {
        super(baseColor, foregroundColor, backgroundColor);
    }
}
