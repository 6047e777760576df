package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A merged suspend lambda over an owner (a validator, a text store) and an optional captured
 * value; mode picks the body. The code holds none of the bodies, so running one throws.
 */
public final class BackupCoroutine extends ContinuationImpl implements Function2 {
    public final Object owner;
    public final Object value;
    public final int mode;

    public BackupCoroutine(Object owner, Object value, Continuation<Object> completion, int mode) {
        super(2, completion);
        this.owner = owner;
        this.value = value;
        this.mode = mode;
    }

    public BackupCoroutine(Object owner, Continuation<Object> completion, int mode) {
        this(owner, null, completion, mode);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new BackupCoroutine(owner, this.value, completion, mode);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BackupCoroutine) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        throw new UnsupportedOperationException("BackupCoroutine mode " + mode + " has no body in the code");
    }
}
