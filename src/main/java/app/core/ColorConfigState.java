/*
 * Theming state that exposes the imposed icon mask and a ThemeResetter.
 */
package app.core;

/** Dependency handed on by the DI graph; callers cast it to the implementation they use. */
public interface ColorConfigState {
    /** The icon mask shape the theme imposes; null when it imposes none. */
    Object formatMessage();

    ThemeResetter themeResetter();
}
