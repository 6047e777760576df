/*
 * Sets a view's rotation from its resolved layout direction on the first layout change after the
 * listener is added.
 */
package app.core;

import android.view.View;

/**
 * Turns a right-pointing arrow once the view's layout direction is known after layout: 180 degrees
 * right-to-left, 0 otherwise. It runs once and removes itself.
 */
public final class RotationListener implements View.OnLayoutChangeListener {
    public final int mode;

    public RotationListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first makes this run once, so later layouts never reset the rotation.
        view.removeOnLayoutChangeListener(this);
        view.setRotation(view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? 180.0f : 0.0f);
    }
}
