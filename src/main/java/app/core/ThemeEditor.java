/*
 * An immutable pair of a theme's name and the ModelStore that holds its configuration, passed
 * around as one value.
 */
package app.core;

/** The theme being edited: its name and its configuration. */
public final class ThemeEditor {
    public final String themeName;
    public final ModelStore model;

    public ThemeEditor(String themeName, ModelStore model) {
        this.themeName = themeName;
        this.model = model;
    }
}
