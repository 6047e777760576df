/*
 * A one-constant enum; NIAGARA_WALLPAPERS is the only value callers can pass.
 */
package app.core;

/** The wallpaper collections the backend serves. */
public enum WallpaperCollection {
    NIAGARA_WALLPAPERS
}
