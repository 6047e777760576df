package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A merged suspend lambda over one owner (a widget host, an activity, a deep-link router); mode
 * picks the body. A mode whose body the code lacks throws.
 */
public final class DefaultCoroutine extends ContinuationImpl implements Function2 {
    public final Object owner;
    public final int mode;

    public DefaultCoroutine(Object owner, Continuation<Object> completion, int mode) {
        super(2, completion);
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new DefaultCoroutine(owner, completion, mode);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DefaultCoroutine) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (mode == 16) {
            return ((DeepLinkRouter) owner).source.apiStatus();
        }
        throw new UnsupportedOperationException("DefaultCoroutine mode " + mode + " has no body in the code");
    }
}
