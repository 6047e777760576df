/*
 * Holds the WallpaperPreview to update when loading ends; fixed at construction.
 */
package app.core;

/** Told when the preview wallpaper has loaded. */
public final class WallpaperLoadListener {
    public final WallpaperPreview preview;

    public WallpaperLoadListener(WallpaperPreview preview) {
        this.preview = preview;
    }
}
