/*
 * Adds nothing to WallpaperOrigin; the subtype itself is all it carries.
 */
package app.core;

public final class UserWallpaperOrigin extends WallpaperOrigin {
}
