package app.core;

public final class ExternalWallpaperOrigin extends WallpaperOrigin {
}
