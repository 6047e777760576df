/*
 * Keeps the dark flag and the colour from the last call to apply.
 */
package dralalio.launcher.theming;

/**
 * The colour a theme takes from its wallpaper for the dark or light variant: the chosen accent, else the
 * palette's most prominent colour.
 */
public final class WallpaperTheme {
    public boolean dark;
    public int color;

    public void apply(boolean forceRefresh, boolean isDark, Integer accent, WallpaperColorPalette palette) {
        dark = isDark;
        // With no accent and an empty palette the colour becomes 0; with a null accent and colors
        // {c1, c2} it becomes c1.
        color = accent != null ? accent : palette.colors.length > 0 ? palette.colors[0] : 0;
    }
}
