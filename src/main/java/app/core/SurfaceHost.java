/*
 * Record of one video output's surface, its listeners, its readiness and its dropped-frame totals.
 */
package app.core;

import android.view.Surface;

/** A video output: its surface, the listener told when it is ready, and its dropped-frame counts. */
public class SurfaceHost {
    public Surface surface;
    public SurfaceListener surfaceListener;
    public boolean ready;
    public WakeupListener wakeupListener;
    public int droppedFrames;
    public int droppedBuffers;

    /**
     * Adds to running totals, so (3, 1) followed by (2, 0) leaves 5 dropped frames and 1 dropped
     * buffer.
     */
    public void updateDroppedCounters(int frames, int buffers) {
        droppedFrames += frames;
        droppedBuffers += buffers;
    }
}
