package dralalio.launcher.theming.wallpaper.management;

/** The wallpaper picker. Registered with the DI graph (FormatStep 28); no code calls a member of it. */
public final class WallpaperPicker {
}
