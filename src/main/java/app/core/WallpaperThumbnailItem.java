/*
 * A base for wallpaper tiles: subclasses supply the layout and two comparisons, while the
 * constructor fixes info, host and itemId.
 */
package app.core;

import dralalio.launcher.theming.wallpapers.WallpaperInfo;

/** A wallpaper tile of the collection list; itemId is the wallpaper's id, its diff identity. */
public abstract class WallpaperThumbnailItem implements ListItem {
    public final WallpaperInfo info;
    public final WallpaperItemHost host;
    public final String itemId;

    public WallpaperThumbnailItem(WallpaperInfo info, WallpaperItemHost host) {
        this.info = info;
        this.host = host;
        // Copied from info at construction, so itemId stays fixed for the tile's life.
        this.itemId = info.id;
    }

    public abstract boolean isSameItem(Object other);

    public abstract int getLayoutResource();

    public abstract boolean isSameWallpaper(ListItem other);
}
