/*
 * create returns a new GestureIconDrawable built around the given drawable on every call.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableFactory {
    private DrawableFactory() {
    }

    public static GestureIconDrawable create(Object companion, Drawable drawable, Context context) {
        return new GestureIconDrawable(drawable);
    }
}
