/*
 * A three-argument callback that sets a fixed drawable resource on the view it is handed and
 * returns Unit. The view must be an ImageView or the cast throws, and dialog, completion and kind
 * are not read.
 */
package app.core;

import android.widget.ImageView;

/** Puts a drawable into a dialog's large image content (kind 1). */
public final class LargeImageSetup implements TripleFunction {
    public final int drawableRes;
    public final int kind;

    public LargeImageSetup(int drawableRes, int kind) {
        this.drawableRes = drawableRes;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        ((ImageView) view).setImageResource(drawableRes);
        return kotlin.Unit.INSTANCE;
    }
}
