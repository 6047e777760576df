/*
 * Holds one int, set once at creation. Nothing here limits its range.
 */
package app.core;

/** The list's layout as the scrollbar reads it: the spacing above its rows. */
public final class LayoutConfig {
    public final int spacing;

    public LayoutConfig(int spacing) {
        this.spacing = spacing;
    }
}
