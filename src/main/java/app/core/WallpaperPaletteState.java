/*
 * An immutable holder for a palette already read; it does no reading itself.
 */
package app.core;

import dralalio.launcher.theming.WallpaperColorPalette;

/** The wallpaper's palette, once read. */
public final class WallpaperPaletteState {
    public final WallpaperColorPalette palette;

    public WallpaperPaletteState(WallpaperColorPalette palette) {
        this.palette = palette;
    }
}
