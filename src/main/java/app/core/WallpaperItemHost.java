package app.core;

/** The screen that shows wallpaper thumbnail items. */
public interface WallpaperItemHost {
}
