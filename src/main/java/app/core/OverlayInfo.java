/*
 * Immutable pair of Rects; the fields keep the caller's Rect objects, so changing those later also
 * changes what this holds.
 */
package app.core;

import android.graphics.Rect;

/** Where the dragged section block is, and the same block at the screen's edge. */
public final class OverlayInfo {
    public final Rect edgeRect;
    public final Rect sectionRect;

    public OverlayInfo(Rect edgeRect, Rect sectionRect) {
        this.edgeRect = edgeRect;
        this.sectionRect = sectionRect;
    }
}
