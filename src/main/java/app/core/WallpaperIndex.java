/*
 * Implementers return the flag value; FLAG_SYSTEM | FLAG_LOCK means both.
 */
package app.core;

/** Which wallpaper a file is set as, as android.app.WallpaperManager's FLAG_SYSTEM / FLAG_LOCK bits. */
public interface WallpaperIndex {
    int toWallpaperFlag();
}
