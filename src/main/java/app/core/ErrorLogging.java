/*
 * A single instance is built once when the class loads, chaining Core to Worker to a
 * SerialExecutor, and get always returns it. Core keeps thrown errors in a copy-on-write list, so
 * threads can read and add to it without locking.
 */
package app.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/** The app's error log: reported exceptions are recorded off the calling thread. */
public final class ErrorLogging {
    /**
     * Built eagerly at class load, so get never returns null.
     */
    private static final ErrorLogging INSTANCE = new ErrorLogging(new Core(new Worker(new SerialExecutor())));

    public final Core core;

    public ErrorLogging(Core core) {
        this.core = core;
    }

    public static ErrorLogging get() {
        return INSTANCE;
    }

    public static final class Core {
        public final Worker worker;
        public final List<Throwable> records = new CopyOnWriteArrayList<>();

        public Core(Worker worker) {
            this.worker = worker;
        }
    }

    public static final class Worker {
        public final Executor executor;

        public Worker(Executor executor) {
            this.executor = executor;
        }
    }
}
