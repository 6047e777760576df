/*
 * Supplies its text for any context, and flags is kept only for code that reads the field.
 */
package app.core;

/** A text with its style flags, for a notice row. */
public final class TextItem implements ValueFunction {
    public final CharSequence text;
    public final int flags;

    public TextItem(CharSequence text, int flags) {
        this.text = text;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object context) {
        // The context argument is ignored, so every call returns the same text.
        return text;
    }
}
