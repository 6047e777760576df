/*
 * Immutable description of one sheet row. Every field is set once in the constructor, so changing
 * a row means building a new MessageItem. The message is a CharSequence, so styled text keeps its
 * spans.
 */
package app.core;

/** A sheet's text row, drawn with its own layout. */
public final class MessageItem {
    public final CharSequence message;
    public final boolean dismissOnClick;
    public final boolean isEnabled;
    public final int index;
    public final int layoutId;
    public final int kind;

    public MessageItem(CharSequence message, boolean dismissOnClick, boolean isEnabled, int index, int layoutId,
            int kind) {
        this.message = message;
        this.dismissOnClick = dismissOnClick;
        this.isEnabled = isEnabled;
        this.index = index;
        this.layoutId = layoutId;
        this.kind = kind;
    }
}
