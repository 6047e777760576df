/*
 * Receives through onError the exception from a failed server call that belongs to this task.
 */
package app.core;

/** The task a server failure belongs to; it is told of the failure. */
public interface TaskInfo {
    void onError(Exception exception);
}
