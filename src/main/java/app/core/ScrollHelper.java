/*
 * Stores a kind number and an owner object, with no behaviour of its own.
 */
package app.core;

/** A paging view's scroll helper (kind 0: ClickScrollView's); the view holds it, nothing calls it. */
public final class ScrollHelper {
    public final int kind;
    public final Object owner;

    public ScrollHelper(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
