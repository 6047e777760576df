/*
 * Both strings are final and set only in the constructor, so an instance never changes.
 */
package dralalio.launcher.theming.wallpapers;

/** A wallpaper of a collection: its id and display name. */
public final class WallpaperInfo {
    public final String id;
    public final String name;

    public WallpaperInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
