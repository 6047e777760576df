/*
 * Wraps one untyped callback object in a final field, set once by the constructor.
 */
package app.core;

/** What a theme reset runs; the themed icon request keeps it as its lifecycle callback. */
public final class ThemeResetter {
    public final Object callback;

    public ThemeResetter(Object callback) {
        this.callback = callback;
    }
}
