/*
 * Holds one no-argument function, stored as given; calling selectNewWallpaper is up to the holder.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/** What the wallpaper-unavailable dialog does to pick another wallpaper. */
public final class WallpaperHandler {
    public final Function0 selectNewWallpaper;

    public WallpaperHandler(Function0 selectNewWallpaper) {
        this.selectNewWallpaper = selectNewWallpaper;
    }
}
