/*
 * Tasks poll the volatile cancelled flag across threads and hand their failures to handleError.
 */
package app.core;

/** What a CancelableTimedTask reports to: the cancelled flag it checks and the sink of its failures. */
public abstract class TaskManager {
    public volatile boolean cancelled;

    public abstract void handleError(Exception e, boolean flag, boolean notify);
}
