/*
 * An immutable holder of the current wallpaper's WallpaperOrigin subtype.
 */
package app.core;

/** The wallpaper in use, by where it came from. */
public final class WallpaperState {
    public final WallpaperOrigin origin;

    public WallpaperState(WallpaperOrigin origin) {
        this.origin = origin;
    }
}
