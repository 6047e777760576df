/*
 * An immutable list entry wrapping one WallpaperInfo, kept as given.
 */
package app.core;

import dralalio.launcher.theming.wallpapers.WallpaperInfo;

/** A wallpaper card of a collection list. */
public final class WallpaperListItem implements ListItem {
    public final WallpaperInfo info;

    public WallpaperListItem(WallpaperInfo info) {
        this.info = info;
    }
}
