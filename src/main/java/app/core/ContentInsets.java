/*
 * Holds two values, top and bottom, set once at construction and never changed.
 */
package app.core;

/** The space the system bars take over the list. */
public final class ContentInsets {
    public final int top;
    public final int bottom;

    public ContentInsets(int top, int bottom) {
        this.top = top;
        this.bottom = bottom;
    }
}
