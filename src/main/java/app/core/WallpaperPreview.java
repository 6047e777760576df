/*
 * Holds the preview's ImageView; WallpaperLoadListener keeps one of these to reach it.
 */
package app.core;

import android.widget.ImageView;

/** The wallpaper preview of the theme editor. */
public final class WallpaperPreview {
    public final ImageView imageView;

    public WallpaperPreview(ImageView imageView) {
        this.imageView = imageView;
    }
}
