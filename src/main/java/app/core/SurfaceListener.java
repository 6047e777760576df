/*
 * Base listener that holds a handler; its onSurfaceReady does nothing unless a subclass overrides
 * it.
 */
package app.core;

import android.view.Surface;

/** Hears on its handler that a surface is ready to be drawn on. */
public class SurfaceListener {
    public Object handler;

    public void onSurfaceReady(Surface surface, long readyAtMillis) {
    }
}
