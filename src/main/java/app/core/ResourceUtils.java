/*
 * getDimen returns whole pixels, as getDimensionPixelSize scales for the screen density and
 * rounds.
 */
package app.core;

import android.content.Context;

/** Resource look-ups. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static int getDimen(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }
}
