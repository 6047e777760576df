/*
 * Each run adds the throwable to core.records exactly once, so running the same task twice records
 * it twice; a null throwable is added as given.
 */
package app.core;

/** Adds a reported exception to the error log; queued on the log's executor. */
public final class RecordExceptionTask implements Runnable {
    public final ErrorLogging.Core core;
    public final Throwable throwable;

    public RecordExceptionTask(ErrorLogging.Core core, Throwable throwable) {
        this.core = core;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        core.records.add(throwable);
    }
}
