/*
 * Describes one animation image by size, id, directory and file name; bitmap, the only mutable
 * field, stays null until loading sets it.
 */
package app.core;

import android.graphics.Bitmap;

/** An image of an AnimationComposition: its size, id and file, and the bitmap once loaded. */
public final class ImageAsset {
    public final int width;
    public final int height;
    public final String id;
    public final String dirName;
    public final String fileName;
    public Bitmap bitmap;

    public ImageAsset(int width, int height, String id, String dirName, String fileName) {
        this.width = width;
        this.height = height;
        this.id = id;
        this.dirName = dirName;
        this.fileName = fileName;
    }
}
