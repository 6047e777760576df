/*
 * Holds a span of text between the start and end offsets, along with a parent element and a
 * TripleFunction, and passes false for all three flags of the base TextElement.
 */
package app.core;

public final class TextSegment extends TextElement {
    @Override
    public final String toString() {
        return "Button(t=***";
    }

    public final ParentElement parent;
    public final TripleFunction state;

    public TextSegment(
        final CharSequence text,
        final int start,
        final int end,
        final ParentElement parent,
        final TripleFunction state) {
        super(text, false, false, false, start, end);
        this.parent = parent;
        this.state = state;
    }

}
