package app.core;

/** The wallpaper check's answer that a theme has a wallpaper. */
public final class WallpaperAvailable {
}
