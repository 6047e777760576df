package app.core;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.ResultKt;

/** Resumes a continuation with a task's failure. */
public final class FailureListener implements OnFailureListener {
    public final int kind;
    public final CancellableContinuation cancellable;

    public FailureListener(int kind, CancellableContinuation cancellable) {
        this.kind = kind;
        this.cancellable = cancellable;
    }

    @Override
    public void onFailure(Exception e) {
        // The completion listener registered first may have resumed it already; a second resume
        // would throw.
        if (cancellable.isActive()) {
            cancellable.resumeWith(ResultKt.createFailure(e));
        }
    }
}
