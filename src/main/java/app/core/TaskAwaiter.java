/*
 * Blocks the calling thread in Future.get until the work ends, and rethrows a failure wrapped in
 * ExecutionException.
 */
package app.core;

import java.util.concurrent.Future;

/** Waits for submitted work to finish. */
public final class TaskAwaiter {
    public static Object await(Future<?> task) throws Exception {
        return task.get();
    }
}
