/*
 * Immutable record of two ints and an untyped content object, each stored exactly as passed.
 */
package app.core;

/** What a dialog shows under its content. */
public final class FooterContent {
    public final int top;
    public final int bottom;
    public final Object content;

    public FooterContent(int top, int bottom, Object content) {
        this.top = top;
        this.bottom = bottom;
        this.content = content;
    }
}
