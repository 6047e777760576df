/*
 * Pairs a dialog option's untyped key with the title shown for it.
 */
package app.core;

/** An option of a choice dialog. */
public final class OptionItem {
    public final Object key;
    public final CharSequence title;

    public OptionItem(Object key, CharSequence title) {
        this.key = key;
        this.title = title;
    }
}
