/*
 * A GridLayoutManager fixed at two spans that also keeps the RubberBandLayout it was given in a
 * final field.
 */
package dralalio.launcher.theming.wallpapers;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import dralalio.launcher.ui.RubberBandLayout;

/** The wallpaper collection's two-column grid, inside its rubber-band frame. */
public final class WallpaperLayoutManager extends GridLayoutManager {
    public final RubberBandLayout rubberBandLayout;

    public WallpaperLayoutManager(Context context, RubberBandLayout rubberBandLayout) {
        // 2 is the span count: items fill rows left to right, so items 4 and 5 share the third
        // row.
        super(context, 2);
        this.rubberBandLayout = rubberBandLayout;
    }
}
