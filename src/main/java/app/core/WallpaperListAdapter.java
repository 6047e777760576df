/*
 * resolveColors builds a new ItemColors from constant colours on every call, so the cards look the
 * same under any theme.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;

/** The wallpaper cards of a collection; their name sits in light text over the picture. */
public final class WallpaperListAdapter implements ViewHolderHost {
    public static ItemColors resolveColors(WallpaperListAdapter adapter, Context context) {
        return new ItemColors(Color.WHITE, Color.BLACK, 0x33FFFFFF, Color.DKGRAY, Color.WHITE);
    }
}
