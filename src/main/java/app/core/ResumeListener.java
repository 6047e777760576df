/*
 * Bridges a Play services task to a waiting coroutine, choosing failure, cancel or success in that
 * order.
 */
package app.core;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.ResultKt;

/** Resumes a continuation with a finished task's outcome, as kotlinx's Task.await does. */
public final class ResumeListener implements OnCompleteListener<Object> {
    public final CancellableContinuation cancellable;

    public ResumeListener(CancellableContinuation cancellable) {
        this.cancellable = cancellable;
    }

    @Override
    public void onComplete(Task<Object> task) {
        // The exception is checked first, so a failed task resumes with its failure before the
        // cancel check runs.
        Exception e = task.getException();
        if (e != null) {
            cancellable.resumeWith(ResultKt.createFailure(e));
        } else if (task.isCanceled()) {
            // A cancelled task cancels the continuation with no cause instead of resuming it.
            cancellable.cancel(null);
        } else {
            // Success resumes with the raw result.
            cancellable.resumeWith(task.getResult());
        }
    }
}
