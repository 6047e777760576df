/*
 * Holds the colours that the carousel blends, taken from a theme state's current palette.
 */
package app.core;

/**
 * A theme's colours, as the theme carousel blends them, with the class loader and source its resources come from.
 */
public final class ThemeColors {
    public final int primary;
    public final int accent;
    public final ClassLoader loader;
    public final ThemeSource source;

    public ThemeColors(int primary, int accent, ClassLoader loader, ThemeSource source) {
        this.primary = primary;
        this.accent = accent;
        this.loader = loader;
        this.source = source;
    }

    /** The colours of the palette a theme state shows now. */
    public static ThemeColors resolve(Object colorState) {
        // colorState must be a theming ThemeSource, or this cast throws ClassCastException.
        dralalio.launcher.theming.ColorPalette palette = ((dralalio.launcher.theming.ThemeSource) colorState).getTheme();
        // The palette's foreground becomes primary and its base colour becomes accent. The loader
        // is the state class's own, and source always stays null here.
        return new ThemeColors(palette.foregroundColor, palette.baseColor, colorState.getClass().getClassLoader(), null);
    }
}
