/*
 * Funnels every task onto one worker thread, in submission order.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Runs submitted tasks one at a time, in order, on one background thread. */
public final class SerialExecutor implements Executor {
    public final ExecutorService service = Executors.newSingleThreadExecutor();

    public Future<?> submit(Runnable task) {
        return service.submit(task);
    }

    @Override
    public void execute(Runnable task) {
        // Unlike submit, no Future comes back, and a thrown exception is not captured for the
        // caller.
        service.execute(task);
    }
}
