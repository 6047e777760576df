/*
 * Bundles a palette's colour array with its ColorPalette, its PaletteRef, a color family and a
 * wallpaper color index.
 */
package app.core;

import dralalio.launcher.theming.ColorPalette;

/**
 * A palette with its colour array and its reference, as the palette picker hands it to the theme editor and the
 * home preview.
 */
public final class PaletteBlock {
    /**
     * The caller's array is stored as is, so later changes to it show through here.
     */
    public final int[] colors;
    public final ColorPalette palette;
    public final PaletteRef paletteRef;
    /** The color family the palette falls back to, and its palettes, as the at-a-glance styles take them. */
    public final Family family;
    /**
     * Always the same object as paletteRef, since the constructor assigns both from one argument.
     */
    public final PaletteRef palettes;
    /** Which of the wallpaper's colors the palette is built from. */
    public final int colorIndex;

    public PaletteBlock(int[] colors, ColorPalette palette, PaletteRef paletteRef) {
        // Defaults colorFamily and colorIndex to 0.
        this(colors, palette, paletteRef, 0, 0);
    }

    public PaletteBlock(int[] colors, ColorPalette palette, PaletteRef paletteRef, int colorFamily, int colorIndex) {
        this.colors = colors;
        this.palette = palette;
        this.paletteRef = paletteRef;
        // A new Family wraps the int on every construction.
        this.family = new Family(colorFamily);
        this.palettes = paletteRef;
        this.colorIndex = colorIndex;
    }

    /** A color family. */
    public static final class Family {
        public final int colorFamily;

        public Family(int colorFamily) {
            this.colorFamily = colorFamily;
        }
    }
}
