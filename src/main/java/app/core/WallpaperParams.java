/*
 * Holds only a File reference; nothing here checks that the file exists.
 */
package app.core;

import java.io.File;

/** The wallpaper file a wallpaper action reports as set. */
public final class WallpaperParams {
    public final File file;

    public WallpaperParams(File file) {
        this.file = file;
    }
}
