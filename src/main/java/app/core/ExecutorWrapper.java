package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

// Runs every task on the wrapped executor; the callback is only held.
public final class ExecutorWrapper implements Executor {
    /**
     * Held but never invoked here; tasks run without any callback.
     */
    public final ExecutionCallback callback;
    public final Executor executor;

    public ExecutorWrapper(ExecutorService executor, ExecutionCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override // java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        // Rejection or errors come straight from the wrapped executor.
        this.executor.execute(runnable);
    }
}
