/*
 * Posts Runnables to a Handler on the main Looper, so each runs later on the main thread in post
 * order.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread after what is running now. */
public final class HandlerDispatcher {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void dispatch(Runnable action) {
        handler.post(action);
    }
}
