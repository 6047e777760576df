/*
 * Wraps one ThemeItem, fixed at construction.
 */
package app.core;

/** A theme the user may select. */
public final class UnlockedTheme {
    public final ThemeItem theme;

    public UnlockedTheme(ThemeItem theme) {
        this.theme = theme;
    }
}
