/*
 * Keeps the array it is given, not a copy, so later changes to that array show here.
 */
package dralalio.launcher.theming;

/** The colors the wallpaper offers to build a palette from, most prominent first. */
public final class WallpaperColorPalette {
    public final int[] colors;

    public WallpaperColorPalette(int[] colors) {
        this.colors = colors;
    }
}
