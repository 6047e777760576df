/*
 * A WallpaperOrigin variant that adds no state of its own.
 */
package app.core;

public final class CollectionWallpaperOrigin extends WallpaperOrigin {
}
