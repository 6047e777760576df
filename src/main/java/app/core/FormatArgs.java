/*
 * Immutable pair of an int kind and a text, neither of which is checked or transformed.
 */
package app.core;

/** One argument of a string resource's %n$s placeholders, in order; kind is carried as the callers give it. */
public final class FormatArgs {
    public final int kind;
    public final CharSequence text;

    public FormatArgs(int kind, CharSequence text) {
        this.kind = kind;
        this.text = text;
    }
}
