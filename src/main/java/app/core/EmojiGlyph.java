package app.core;

/** An emoji found while scanning text (emoji2's EmojiMetadata); callers only pass it on. */
public interface EmojiGlyph {
}
