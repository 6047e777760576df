/*
 * Holds the ImageView that receives the loaded image; it does no loading of its own.
 */
package app.core;

import android.widget.ImageView;

/** Shows the loaded wallpaper in the preview. */
public final class WallpaperImageTarget {
    public final ImageView imageView;

    public WallpaperImageTarget(ImageView imageView) {
        this.imageView = imageView;
    }
}
