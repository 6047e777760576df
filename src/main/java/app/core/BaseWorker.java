/*
 * Abstract base for work that subclasses start and stop, each returning a WorkFuture; it keeps the
 * context, the WorkerParameters, a stopped flag and an atomic stop reason.
 */
package app.core;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseWorker {
    public final Context context;
    public boolean stopped;
    /**
     * Starts at -256; atomic, so threads that read and write it all see one value.
     */
    public final AtomicInteger stopReason = new AtomicInteger(-256);
    public final WorkerParameters params;

    public BaseWorker(Context context, WorkerParameters params) {
        this.context = context;
        this.params = params;
    }

    public abstract WorkFuture startWork();

    public abstract WorkFuture stopWork();
}
