/*
 * Immutable header of text, action and index, each a public final field.
 */
package app.core;

/** A section header: a sheet's heading text, or a list's header row with its binder. */
public final class HeaderItem {
    public final CharSequence text;
    public final Object action;
    public final int index;

    public HeaderItem(CharSequence text, Object action, int index) {
        this.text = text;
        this.action = action;
        this.index = index;
    }

    public HeaderItem(Object action) {
        // Action-only form: text is null and index is 0.
        this(null, action, 0);
    }
}
