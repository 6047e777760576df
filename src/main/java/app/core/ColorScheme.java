/*
 * Immutable pair of colour ints, one for the text and one for its shadow, which are applied
 * together to preview labels.
 */
package app.core;

/** The text colours of the home screen: the text and its shadow. */
public final class ColorScheme {
    public final int textColor;
    public final int shadowColor;

    public ColorScheme(int textColor, int shadowColor) {
        this.textColor = textColor;
        this.shadowColor = shadowColor;
    }
}
