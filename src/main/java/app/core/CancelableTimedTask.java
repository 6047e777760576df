/*
 * Base for work tied to a TaskManager: run checks the manager's cancelled flag first, otherwise
 * calls the subclass's execute, and sends any thrown Exception to the manager's handleError before
 * calling onCancelled.
 */
package app.core;

import android.os.SystemClock;

import java.util.Objects;

public abstract class CancelableTimedTask implements Runnable {
    public final TaskManager taskManager;
    /**
     * Stamps from both clocks are taken at construction: the elapsed-realtime one keeps counting
     * even if the wall clock is changed.
     */
    public final long creationElapsedMillis;
    public final long creationTimeMillis;
    public final boolean notifyOnError;

    public CancelableTimedTask(TaskManager taskManager, boolean z) {
        Objects.requireNonNull(taskManager);
        this.taskManager = taskManager;
        this.creationTimeMillis = System.currentTimeMillis();
        this.creationElapsedMillis = SystemClock.elapsedRealtime();
        this.notifyOnError = z;
    }

    public abstract void execute();

    public void onCancelled() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.taskManager.cancelled) {
            onCancelled();
            return;
        }
        try {
            execute();
        } catch (Exception e2) {
            this.taskManager.handleError(e2, false, this.notifyOnError);
            onCancelled();
        }
    }
}
