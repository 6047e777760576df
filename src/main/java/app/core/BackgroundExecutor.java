package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** One background thread that runs submitted work in order. */
public class BackgroundExecutor {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public Future<?> submit(Runnable job) {
        return executor.submit(job);
    }
}
