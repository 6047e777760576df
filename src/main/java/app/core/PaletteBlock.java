package app.core;

import dralalio.launcher.theming.ColorPalette;

/**
 * A palette with its colour array and its reference, as the palette picker hands it to the theme editor and the
 * home preview.
 */
public final class PaletteBlock {
    public final int[] colors;
    public final ColorPalette palette;
    public final PaletteRef paletteRef;

    public PaletteBlock(int[] colors, ColorPalette palette, PaletteRef paletteRef) {
        this.colors = colors;
        this.palette = palette;
        this.paletteRef = paletteRef;
    }
}
