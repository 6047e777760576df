/*
 * Collects outcome reports from a fixed number of tasks and settles one ResultTask once the
 * reports add up to that number. Each listener callback bumps its own counter under lock and then
 * runs checkCompletion. A failure outranks a cancel, and a cancel outranks success.
 */
package app.core;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.ExecutionException;

// Counts finished tasks and completes the target task once all of them have reported.
public final class CompletionCounter implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public int failureCount;
    public boolean canceled;
    public int successCount;
    public int cancelCount;
    /**
     * Overwritten on every failure, so it ends up holding the most recent failure, not the first.
     */
    public Exception firstFailure;
    public final Object lock = new Object();
    public final int totalCount;
    public final ResultTask listener;

    public CompletionCounter(int totalCount, ResultTask listener) {
        this.totalCount = totalCount;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object obj) {
        synchronized (this.lock) {
            this.successCount++;
            checkCompletion();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        synchronized (this.lock) {
            this.failureCount++;
            this.firstFailure = e;
            checkCompletion();
        }
    }

    @Override
    public final void onCanceled() {
        synchronized (this.lock) {
            this.cancelCount++;
            this.canceled = true;
            checkCompletion();
        }
    }

    /**
     * Called from the three callbacks while they hold lock. It settles the listener only when the
     * counts equal totalCount exactly; any report past that total does not settle it again.
     * Example: total 3 with 2 successes and 1 failure gives an ExecutionException reading "1 out
     * of 3 underlying tasks failed".
     */
    public final void checkCompletion() {
        int completionCount = this.successCount + this.failureCount;
        int cancels = this.cancelCount;
        int total = this.totalCount;
        if (completionCount + cancels == total) {
            if (this.firstFailure != null) {
                this.listener.setException(new ExecutionException(this.failureCount + " out of " + total + " underlying tasks failed", this.firstFailure));
            } else if (this.canceled) {
                this.listener.setCanceled();
            } else {
                this.listener.setResult(null);
            }
        }
    }
}
