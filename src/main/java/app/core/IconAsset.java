/*
 * Pairs an app's label with its icon kept as encoded image bytes, which are decoded into a
 * drawable only when loadIcon is called.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** An app's stored label and icon bitmap. */
public final class IconAsset {
    public final CharSequence label;
    public final byte[] icon;

    public IconAsset(CharSequence label, byte[] icon) {
        this.label = label;
        this.icon = icon;
    }

    /** The stored icon; the system's default app icon when none decodes. */
    public Drawable loadIcon(Context context) {
        // decodeByteArray gives null for an empty or undecodable array, so that case, like a null
        // icon, ends in the package manager's default activity icon.
        Bitmap bitmap = icon == null ? null : BitmapFactory.decodeByteArray(icon, 0, icon.length);
        return bitmap != null ? new BitmapDrawable(context.getResources(), bitmap)
                : context.getPackageManager().getDefaultActivityIcon();
    }
}
