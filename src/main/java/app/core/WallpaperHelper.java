/*
 * A static-only helper whose one method boxes WallpaperManager's desired minimum width into an
 * Integer, unchanged.
 */
package app.core;

import android.app.WallpaperManager;

/** The width the wallpaper is drawn at. */
public final class WallpaperHelper {
    private WallpaperHelper() {
    }

    public static Integer computeWidth(WallpaperManager wallpaperManager) {
        return wallpaperManager.getDesiredMinimumWidth();
    }
}
