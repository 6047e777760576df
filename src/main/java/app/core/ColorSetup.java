/*
 * Immutable bundle of a context, a thread pool and the colour state, each stored exactly as given
 * at construction.
 */
package app.core;

import android.content.Context;

/** Built by the DI graph from the services its factory resolves. */
public final class ColorSetup {
    public final Context context;
    public final ThreadPool threadPool;
    public final ColorConfigState colorConfigState;

    public ColorSetup(Context context, ThreadPool threadPool, ColorConfigState colorConfigState) {
        this.context = context;
        this.threadPool = threadPool;
        this.colorConfigState = colorConfigState;
    }
}
