/*
 * Reads the EXIF orientation once, in the constructor; the stream is left open, and an image
 * without the tag reads as ORIENTATION_NORMAL.
 */
package app.core;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** What an image file says about itself beside its pixels: its EXIF orientation. */
public final class WallpaperMetadata {
    public final int orientation;

    public WallpaperMetadata(InputStream stream) throws IOException {
        this.orientation = new ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
    }
}
