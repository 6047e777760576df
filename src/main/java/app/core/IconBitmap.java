/*
 * Holds one drawn bitmap as a single value that can be passed and stored.
 */
package app.core;

import android.graphics.Bitmap;

/** An icon drawn to a bitmap. */
public final class IconBitmap {
    public final Bitmap bitmap;

    public IconBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
