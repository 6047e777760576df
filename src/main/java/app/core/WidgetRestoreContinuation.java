/*
 * Coroutine continuation for the owner's restore call. When resumed, it stores the delivered value
 * and re-enters restore with itself as the continuation, so the suspended call can pick up its
 * state from label and result.
 */
package app.core;

import dralalio.launcher.backup.widgets.WidgetBackupOwner;
import dralalio.launcher.backup.widgets.WidgetRestoreException;

public final class WidgetRestoreContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final WidgetBackupOwner owner;

    public WidgetRestoreContinuation(WidgetBackupOwner owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws WidgetRestoreException.SystemComponentUnavailable, WidgetRestoreException.SystemFailure {
        this.result = obj;
        // Sets the resume flag so the owner continues its suspended call.
        this.label |= Integer.MIN_VALUE;
        // Any SystemComponentUnavailable or SystemFailure thrown by restore passes straight
        // through to whoever resumed this continuation.
        return this.owner.restore(null, null, 0, this);
    }
}
