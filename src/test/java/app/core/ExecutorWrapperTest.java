/*
 * Checks that `ExecutorWrapper.execute` hands its task to the wrapped executor, by recording the
 * name of the thread the task ran on.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class ExecutorWrapperTest {

    @Test
    public void runsEachTaskOnTheWrappedExecutor() throws Exception {
        // The factory gives the executor's only thread a known name, so the name proves which
        // executor ran the task; the 5-second `get` keeps the test from hanging.
        ExecutorService service = Executors.newSingleThreadExecutor(task -> new Thread(task, "wrapped"));
        CompletableFuture<String> thread = new CompletableFuture<>();
        new ExecutorWrapper(service, null).execute(() -> thread.complete(Thread.currentThread().getName()));
        assertEquals("wrapped", thread.get(5, TimeUnit.SECONDS));
        service.shutdown();
    }
}
