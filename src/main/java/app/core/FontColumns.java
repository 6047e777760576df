/*
 * Shares one fixed option set of four font field keys.
 */
package app.core;

public abstract class FontColumns {
    public static final JsonKeyOptions projection = JsonKeyOptions.of("fFamily", "fName", "fStyle", "ascent");
}
