/*
 * Wraps one readiness event so it can be posted as a Runnable; run passes the stored surface and
 * time to the listener unchanged.
 */
package app.core;

import android.view.Surface;

/** Tells the listener, on its handler, that the surface was ready at the given time. */
public final class SurfaceRunnable implements Runnable {
    public final SurfaceListener listener;
    public final Surface surface;
    public final long readyAt;

    public SurfaceRunnable(SurfaceListener listener, Surface surface, long readyAt) {
        this.listener = listener;
        this.surface = surface;
        this.readyAt = readyAt;
    }

    @Override
    public void run() {
        listener.onSurfaceReady(surface, readyAt);
    }
}
