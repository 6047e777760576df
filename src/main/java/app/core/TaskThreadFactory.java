/*
 * Makes every new thread a daemon named with the next counter value.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/** Numbered daemon threads, so waiting on a task never keeps the process alive. */
public final class TaskThreadFactory implements ThreadFactory {
    public final AtomicLong counter;

    public TaskThreadFactory(AtomicLong counter) {
        this.counter = counter;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // getAndIncrement gives each thread a distinct number even when threads are made at the
        // same time: with the counter at 0, the first two names end in 0 and 1.
        Thread thread = new Thread(runnable, "awaitEvenIfOnMainThread task continuation executor" + this.counter.getAndIncrement());
        thread.setDaemon(true);
        return thread;
    }
}
