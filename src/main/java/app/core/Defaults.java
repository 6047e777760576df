/*
 * Holds one shared default style, resolved once at class initialisation and returned by the
 * getter.
 */
package app.core;

public abstract class Defaults {
    public static final StyleValue defaultStyle = ColorResolver.resolve(new ConfigLookup(6));

    public static final StyleValue getDefaultStyle() {
        return defaultStyle;
    }
}
