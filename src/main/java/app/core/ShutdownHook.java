/*
 * Stops one executor in two stages: first it refuses new tasks, then it interrupts whatever is
 * still running.
 */
package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Shuts the executor down at process exit, giving queued work a short while to finish. */
public final class ShutdownHook implements Runnable {
    public final ExecutorService executor;

    public ShutdownHook(ExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public void run() {
        this.executor.shutdown();
        try {
            // Waits at most two seconds. If tasks are still running after that, shutdownNow
            // interrupts them and drops queued ones.
            if (!this.executor.awaitTermination(2, TimeUnit.SECONDS)) {
                this.executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            this.executor.shutdownNow();
        }
    }
}
