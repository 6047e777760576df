/*
 * A suspend lambda whose body is chosen by mode. create copies owner and mode onto a new
 * completion, invoke starts that copy with Unit, and invokeSuspend runs the body for the mode.
 * Only mode 15 has a body: it casts owner to HomePreviewPresenter and updates the preview without
 * suspending.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** A merged suspend lambda over the home preview; mode 15 brings the preview up to the current config. */
public final class PreviewLoadBlock extends ContinuationImpl implements Function2 {
    public final Object owner;
    public final int mode;

    public PreviewLoadBlock(Object owner, Continuation<Object> completion, int mode) {
        super(2, completion);
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new PreviewLoadBlock(owner, completion, mode);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PreviewLoadBlock) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any body runs.
        ResultKt.throwOnFailure(result);
        if (mode == 15) {
            ((HomePreviewPresenter) owner).updatePreview();
            return Unit.INSTANCE;
        }
        // Any other mode fails when the block runs, not when it is built.
        throw new UnsupportedOperationException("PreviewLoadBlock mode " + mode + " has no body in the code");
    }
}
