/*
 * Each invoke loads iconRes through the given view's context and returns a mutated drawable, so
 * tinting it leaves other users of the same resource as they were.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;

/** A dialog tile icon: the drawable tinted with a colour (0 leaves it as drawn). */
public final class TintedIcon implements TripleFunction {
    public final int iconRes;
    public final int tint;

    public TintedIcon(int iconRes, int tint, Object unused) {
        this.iconRes = iconRes;
        this.tint = tint;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        // The view argument must be a View; anything else fails with a ClassCastException before
        // any drawable is loaded.
        Drawable drawable = ((View) view).getContext().getDrawable(iconRes).mutate();
        if (tint != 0) {
            drawable.setTint(tint);
        }
        return drawable;
    }
}
