/*
 * Has only two modes, so a theme's text is always either LIGHT or DARK.
 */
package app.core;

/** Whether a theme's text is light or dark, written as "light" or "dark" (LazyValueProvider 10). */
public enum TextThemeMode {
    LIGHT, DARK;
}
