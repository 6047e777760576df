package app.core;

/** Where theme wallpapers come from: the themes, and the store that says which of them has a wallpaper. */
public final class WallpaperRepository {
    public final ThemeFetcher themeSource;
    public final WallpaperStore wallpaperStore;

    public WallpaperRepository(ThemeFetcher themeSource, WallpaperStore wallpaperStore) {
        this.themeSource = themeSource;
        this.wallpaperStore = wallpaperStore;
    }
}
