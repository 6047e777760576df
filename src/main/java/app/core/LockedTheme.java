/*
 * Wraps one ThemeItem, fixed at construction, to mark it as needing Pro.
 */
package app.core;

/** A theme that needs Pro before it can be selected. */
public final class LockedTheme {
    public final ThemeItem theme;

    public LockedTheme(ThemeItem theme) {
        this.theme = theme;
    }
}
