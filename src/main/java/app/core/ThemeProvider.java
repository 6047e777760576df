/*
 * An interface whose one default method returns null unless an implementer overrides it.
 */
package app.core;

/** Dependency handed on by the DI graph. */
public interface ThemeProvider {
    /** The icon theme the home preview draws with; none unless the provider keeps one. */
    default Theme currentTheme() {
        return null;
    }
}
