/*
 * A ThemeResult for the success case; both fields are final and fixed in the constructor.
 */
package app.core;

import java.io.File;

/** A wallpaper file that was set; wallpaperId is the id the system gave it. */
public final class WallpaperSetSuccess implements ThemeResult {
    public final File file;
    public final int wallpaperId;

    public WallpaperSetSuccess(File file, int wallpaperId) {
        this.file = file;
        this.wallpaperId = wallpaperId;
    }
}
