/*
 * Tells a GridLayoutManager how many columns each row takes, from the type of the adapter item at
 * that position.
 */
package app.core;

import androidx.recyclerview.widget.GridLayoutManager;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

/** Wallpapers take span cells each; the header, footer and error rows take the whole width. */
public final class WallpaperSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final WallpaperCollectionActivity activity;
    public final GridLayoutManager layoutManager;
    public final int span;

    public WallpaperSpanLookup(WallpaperCollectionActivity activity, GridLayoutManager layoutManager, int span) {
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.span = span;
    }

    @Override
    public int getSpanSize(int position) {
        // WallpaperInfo items take span columns and others take the full span count; with 3
        // columns and span 1, three wallpapers share a row while a header fills one.
        return activity.wallpaperAdapter.items.get(position) instanceof WallpaperInfo ? span : layoutManager.getSpanCount();
    }
}
