/*
 * Hit-tests taps on the minimalist clock view. A down is accepted when either listener is set, and
 * a single tap-up is routed by whether it lands inside the bounds of the view's background text
 * path. Each event reads the view's fields directly, so listeners set later take effect at once.
 */
package app.core;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import dralalio.launcher.ataglance.clock.MinimalistTextClockView;

/**
 * Sends a tap on the clock's text to its clock listener and a tap elsewhere on the view to its
 * outside-clock listener.
 */
public final class ClockGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final MinimalistTextClockView view;

    public ClockGestureListener(MinimalistTextClockView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // When neither listener is set, this returns false, so the detector reports the down as
        // not handled.
        return view.onClockClickListener != null || view.onOutsideClockClickListener != null;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // The background text is drawn centred on the view, so its bounds are moved there.
        RectF clock = new RectF();
        view.backgroundTextPath.computeBounds(clock, true);
        // Example: a width of 400 with left and right padding of 20 gives 360 / 2 + 20 = 200, the
        // content's horizontal centre; the vertical offset is worked out the same way.
        clock.offset((view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 2f + view.getPaddingLeft(),
                (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 2f + view.getPaddingTop());
        View.OnClickListener listener = clock.contains(e.getX(), e.getY())
                ? view.onClockClickListener : view.onOutsideClockClickListener;
        // A tap on a side whose listener is null is reported as unhandled; it does not fall
        // through to the other listener.
        if (listener == null) {
            return false;
        }
        listener.onClick(view);
        return true;
    }
}
