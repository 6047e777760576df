package app.core;

/** Where the wallpaper came from: ExternalWallpaperOrigin, UserWallpaperOrigin, ThemeWallpaperOrigin or CollectionWallpaperOrigin. */
public abstract class WallpaperOrigin {
}
