/*
 * Pre-draw hook that, each time the view tree is about to draw, has the held coordinator layout
 * run its update with argument 0 and never cancels the frame.
 */
package app.core;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Set once by the constructor, so the listener always updates the same layout.
     */
    public final CoordinatorLayout coordinatorLayout;

    public CoordinatorPreDrawListener(CoordinatorLayout layoutParamsLP) {
        this.coordinatorLayout = layoutParamsLP;
    }

    // Runs the layout's pre-draw update and lets drawing proceed.
    @Override
    public boolean onPreDraw() {
        coordinatorLayout.w0TN1karbSoX0VGMzH8(0);
        return true;
    }
}
