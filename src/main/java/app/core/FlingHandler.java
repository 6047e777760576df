/*
 * Single-method contract, where a false result tells the caller that the fling was not consumed.
 */
package app.core;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Handles an upward fling on the home screen; true when it used it. */
public interface FlingHandler {
    boolean handleFling(FloatingActionButton fab, float velocityY);
}
