/*
 * A suspend body over an owner and an optional value. create carries both, with the mode, into a
 * fresh instance with a new completion, and invoke runs that instance starting from Unit. Only
 * mode 5 is handled.
 */
package app.core;

import android.net.Uri;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A merged suspend lambda over an owner (a router, a dialog's suspender) and an optional captured value; mode picks
 * the body. A mode whose body the code lacks throws.
 */
public final class ResolveUriCoroutine extends ContinuationImpl implements Function2 {
    public final Object owner;
    public final Object value;
    public final int mode;

    public ResolveUriCoroutine(Object owner, Object value, Continuation<Object> completion, int mode) {
        super(2, completion);
        this.owner = owner;
        this.value = value;
        this.mode = mode;
    }

    public ResolveUriCoroutine(Object owner, Continuation<Object> completion, int mode) {
        // The value-less form stores null, which mode 5 would hand to register as the Uri.
        this(owner, null, completion, mode);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // this.value, not the parameter: the scope passed in is dropped and the captured value
        // kept.
        return new ResolveUriCoroutine(owner, this.value, completion, mode);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResolveUriCoroutine) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before the mode is checked.
        ResultKt.throwOnFailure(result);
        // Mode 5 needs owner to be a DeepLinkRouter and value a Uri. It registers the Uri with the
        // router's source, with null as the second argument, and finishes with Unit.
        if (mode == 5) {
            ((DeepLinkRouter) owner).source.register((Uri) value, null);
            return Unit.INSTANCE;
        }
        throw new UnsupportedOperationException("ResolveUriCoroutine mode " + mode + " has no body in the code");
    }
}
