/*
 * Three fixed origins: user-made, predefined and imported themes.
 */
package app.core;

/** Where a theme came from. */
public enum ThemeOrigin {
    USER,
    PREDEFINED,
    IMPORTED
}
