/*
 * Checks a text range against an EmojiGlyph and exposes a result.
 */
package app.core;

public interface TextFilter {
    public boolean filter(CharSequence text, int start, int end, EmojiGlyph dest);

    public Object getResult();
}
