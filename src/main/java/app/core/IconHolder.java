/*
 * An immutable pair of indicator callbacks, one for a checked tile and one for an unchecked tile,
 * set once by the constructor.
 */
package app.core;

/** The default selection indicators of a sheet's tiles. */
public final class IconHolder {
    public final WallpaperCallback checkedIcon;
    public final WallpaperCallback uncheckedIcon;

    public IconHolder(WallpaperCallback checkedIcon, WallpaperCallback uncheckedIcon) {
        this.checkedIcon = checkedIcon;
        this.uncheckedIcon = uncheckedIcon;
    }
}
