/*
 * A suspend lambda of arity two built on ContinuationImpl. invoke uses create to make a fresh copy
 * with the caller's completion, keeping owner, both captured values and mode. It then starts that
 * copy's body with Unit. In mode 0 the body casts owner to DeepLinkRouter and registers first as a
 * Uri and second as an InputEvent on its source.
 */
package app.core;

import android.net.Uri;
import android.view.InputEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A merged suspend lambda over an owner and one or two captured values (an event, a request, a
 * share reference); mode picks the body. A mode whose body the code lacks throws.
 */
public final class HandleEventCoroutine extends ContinuationImpl implements Function2 {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int mode;

    public HandleEventCoroutine(Object owner, Object first, Object second, Continuation<Object> completion, int mode) {
        // Arity 2 matches Function2: invoke receives the scope and the completion.
        super(2, completion);
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    public HandleEventCoroutine(Object owner, Object first, Continuation<Object> completion, int mode) {
        this(owner, first, null, completion, mode);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new HandleEventCoroutine(owner, first, second, completion, mode);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HandleEventCoroutine) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed Result resumed into the body is rethrown before any work happens.
        ResultKt.throwOnFailure(result);
        if (mode == 0) {
            ((DeepLinkRouter) owner).source.register((Uri) first, (InputEvent) second);
            return Unit.INSTANCE;
        }
        throw new UnsupportedOperationException("HandleEventCoroutine mode " + mode + " has no body in the code");
    }
}
