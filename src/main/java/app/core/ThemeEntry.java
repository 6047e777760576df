/*
 * Holds only a theme name, as one immutable field.
 */
package app.core;

/** A theme named for a version lookup. */
public final class ThemeEntry {
    public final String name;

    public ThemeEntry(String name) {
        this.name = name;
    }
}
