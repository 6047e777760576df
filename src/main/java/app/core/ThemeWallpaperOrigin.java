/*
 * A WallpaperOrigin subtype with no members; it adds only a distinct type.
 */
package app.core;

public final class ThemeWallpaperOrigin extends WallpaperOrigin {
}
