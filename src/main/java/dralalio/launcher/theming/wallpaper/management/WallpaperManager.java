/*
 * Holds themeManager in a final field, typed Object and set only by the constructor.
 */
package dralalio.launcher.theming.wallpaper.management;

/** The wallpaper management dependencies; themeManager is handed on untyped and cast by its users. */
public final class WallpaperManager {
    public final Object themeManager;

    public WallpaperManager(Object themeManager) {
        this.themeManager = themeManager;
    }
}
