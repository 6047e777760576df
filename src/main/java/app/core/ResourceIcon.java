/*
 * invoke uses only the view argument, which must be a View, and loads drawableRes through that
 * view's context. The dialog and completion arguments are not read.
 */
package app.core;

/** A sheet tile's icon: a drawable resource loaded with the dialog's context. */
public final class ResourceIcon implements TripleFunction {
    public final int drawableRes;
    public final Object tint;

    public ResourceIcon(int drawableRes, Object tint) {
        this.drawableRes = drawableRes;
        this.tint = tint;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        return ((android.view.View) view).getContext().getDrawable(drawableRes);
    }
}
