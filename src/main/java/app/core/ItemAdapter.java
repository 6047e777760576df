/*
 * Refreshes count rows beginning at position start, so (3, 2) refreshes rows 3 and 4.
 */
package app.core;

/** The list adapter whose rows redraw when the selected section changes. */
public interface ItemAdapter {
    void notifyRangeChanged(int start, int count);
}
