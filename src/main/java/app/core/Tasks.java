/*
 * Keeps one shared single-thread executor and a blocking wait on a Task with a bounded timeout.
 * The static block builds the executor once, when the class loads, and registers a shutdown hook
 * that is handed the same executor. awaitEvenIfOnMainThread registers a latch listener on that
 * executor, waits, and then turns an unfinished task into a cancellation, timeout or failure
 * exception.
 */
package app.core;

import android.os.Looper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Tasks {
    /**
     * One thread and an unbounded queue, so tasks run one at a time in submission order. The
     * unconfigurable wrapper stops callers from resizing the pool. DiscardPolicy drops a task only
     * when it is rejected, which with an unbounded queue happens only after shutdown.
     */
    public static final ExecutorService executor;

    static {
        final AtomicLong atomicLong = new AtomicLong(1L);
        TaskThreadFactory taskThreadFactory = new TaskThreadFactory(atomicLong);
        ThreadPoolExecutor.DiscardPolicy discardPolicy = new ThreadPoolExecutor.DiscardPolicy();
        ExecutorService unconfigurableExecutorService = Executors.unconfigurableExecutorService(new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), taskThreadFactory, discardPolicy));
        Runtime.getRuntime().addShutdownHook(new Thread(new ShutdownHook(unconfigurableExecutorService), "Crashlytics Shutdown Hook for awaitEvenIfOnMainThread task continuation executor"));
        executor = unconfigurableExecutorService;
    }

    // Waits for the task with a shorter timeout on the main thread
    public static void awaitEvenIfOnMainThread(Task task) throws InterruptedException, TimeoutException {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        task.addListener(executor, new LatchListener(28, countDownLatch));
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // Waits 3000 ms on the main looper thread and 4000 ms on any other thread. The boolean
            // from await is ignored; completion is judged by isComplete below.
            countDownLatch.await(5000 - 2000, TimeUnit.MILLISECONDS);
        } else {
            countDownLatch.await(5000 - 1000, TimeUnit.MILLISECONDS);
        }
        // The order of checks matters: a canceled task reports cancellation even if it also
        // failed, and a task that is neither canceled nor failed is reported as timed out.
        if (!task.isComplete()) {
            if (task.canceled) {
                throw new CancellationException("Task is already canceled");
            }
            if (!task.isFailed()) {
                throw new TimeoutException();
            }
            throw new IllegalStateException(task.getErrorMessage());
        }
        task.getResult();
    }
}
