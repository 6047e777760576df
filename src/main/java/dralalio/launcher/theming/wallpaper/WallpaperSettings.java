package dralalio.launcher.theming.wallpaper;

/** The wallpaper settings. Registered with the DI graph (FormatStep 28); no code calls a member of it. */
public final class WallpaperSettings {
}
