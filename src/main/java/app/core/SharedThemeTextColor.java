/*
 * Two constants for a shared theme's text colour. Their order gives LIGHT ordinal 0 and DARK
 * ordinal 1.
 */
package app.core;

/** The text colour of a shared theme, written as "light" or "dark" (LazyValueProvider 1). */
public enum SharedThemeTextColor {
    LIGHT, DARK;
}
