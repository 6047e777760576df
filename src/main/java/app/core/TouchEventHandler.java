/*
 * Implementers take each MotionEvent in onTouchEvent and return a boolean; only that method must
 * be written.
 */
package app.core;

import android.view.MotionEvent;

/** A controller that takes the touches of the view it is drawn on. */
public interface TouchEventHandler {
    boolean onTouchEvent(MotionEvent event);

    /** A touch forwarded without its event; a controller with work to do for it overrides this. */
    default void onTouch() {
    }
}
