/*
 * Queues each task on the main looper's handler, so the task runs later on the main thread, even
 * when it is posted from that thread.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

/** Runs posted tasks on the main thread. */
public class MainTaskDispatcher {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable task) {
        handler.post(task);
    }
}
