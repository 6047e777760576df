/*
 * Holds two immutable colour schemes; resolve picks one of them by the low bit of mask.
 */
package app.core;

/** The font settings' colours: the scheme on the wallpaper, and the one the preview draws with. */
public final class PreviewSource {
    public final ColorScheme scheme;
    public final ColorScheme previewScheme;

    public PreviewSource(ColorScheme scheme, ColorScheme previewScheme) {
        this.scheme = scheme;
        this.previewScheme = previewScheme;
    }

    /** (source, mask) is a Kotlin default-argument call: mask bit 1 asks for the preview's scheme. */
    public static ColorScheme resolve(PreviewSource source, int mask) {
        // Only bit 0 matters: mask 1 or 3 gives previewScheme, and mask 0 or 2 gives scheme.
        return (mask & 1) != 0 ? source.previewScheme : source.scheme;
    }
}
