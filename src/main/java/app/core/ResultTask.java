/*
 * Wraps a TaskCompletionSource tied to its own cancellation token. setCanceled cancels that token,
 * which cancels the task unless it has already finished.
 */
package app.core;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** A Play services task that its owner completes with a result, an exception or a cancel. */
public final class ResultTask {
    public final CancellationTokenSource cancellation = new CancellationTokenSource();
    public final TaskCompletionSource<Object> source = new TaskCompletionSource<>(cancellation.getToken());

    public Task<Object> getTask() {
        return source.getTask();
    }

    public void setResult(Object result) {
        // setResult and setException throw if the task has already completed, including by
        // cancellation.
        source.setResult(result);
    }

    public void setException(Exception e) {
        source.setException(e);
    }

    public void setCanceled() {
        cancellation.cancel();
    }
}
