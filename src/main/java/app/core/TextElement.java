/*
 * Holds a text run as an immutable String together with its start and end offsets.
 */
package app.core;

/**
 * A run of text from start to end; the clock views draw its text as a String.
 */
public abstract class TextElement {
    public final String text;
    public final int start;
    public final int end;

    // No caller reads the three flags, so they are not kept.
    public TextElement(CharSequence text, boolean flag1, boolean flag2, boolean flag3, int start, int end) {
        // Copied to a String here, so a later edit to a mutable source never reaches the element,
        // and a null text throws at this point.
        this.text = text.toString();
        this.start = start;
        this.end = end;
    }
}
