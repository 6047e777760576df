/*
 * Has a single method, so a lambda can supply the palette.
 */
package dralalio.launcher.theming;

/** Where the current theme's colour palette is read from. */
public interface ThemeSource {
    ColorPalette getTheme();
}
