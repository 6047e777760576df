/*
 * A suspend lambda that refreshes the sheet's preview the same way whatever the mode. create
 * copies both holders and the mode onto a new completion, invoke starts that copy with Unit, and
 * invokeSuspend refreshes scopeHolder's preview once and finishes without suspending.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Draws an editor sheet's preview again after one of its options changed; mode names the option
 * (1 shade, 2 Material thickness, 3 palette, 4 chroma thickness, 5 fill, 6 Outline thickness).
 */
public final class PreviewUpdateTask extends ContinuationImpl implements Function2 {
    public final ContextHolder contextHolder;
    public final ScopeHolder scopeHolder;
    public final int mode;

    public PreviewUpdateTask(ContextHolder contextHolder, ScopeHolder scopeHolder, Continuation<Object> completion, int mode) {
        super(2, completion);
        this.contextHolder = contextHolder;
        this.scopeHolder = scopeHolder;
        this.mode = mode;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new PreviewUpdateTask(contextHolder, scopeHolder, completion, mode);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((PreviewUpdateTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result is rethrown before any refresh.
        ResultKt.throwOnFailure(result);
        // Every mode takes this same path, so mode is only carried along into the copies.
        scopeHolder.preview.refresh();
        return Unit.INSTANCE;
    }
}
