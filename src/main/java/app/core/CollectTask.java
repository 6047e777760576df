/*
 * A coroutine body that can be created, copied for a new completion, and run; every run ends by
 * throwing. create copies the captured owner, value and mode into a fresh task, and invoke runs
 * that copy's invokeSuspend with Unit.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A merged suspend lambda over an owner and an optional captured value (a session, a validator);
 * mode picks the body. The code holds none of the bodies, so running one throws. SearchBarPresenter
 * also builds one from its result list and a default.
 */
public final class CollectTask extends ContinuationImpl implements Function2 {
    public final Object owner;
    public final Object value;
    public final int mode;

    public CollectTask(Object owner, Object value, Continuation<Object> completion, int mode) {
        super(2, completion);
        this.owner = owner;
        this.value = value;
        this.mode = mode;
    }

    public CollectTask(Object owner, Continuation<Object> completion, int mode) {
        this(owner, null, completion, mode);
    }

    public CollectTask(Object items, Object fallback) {
        // No completion is given, and the mode is set to -1.
        this(items, fallback, null, -1);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // The value argument is not stored; the copy keeps this task's own captured value.
        return new CollectTask(owner, this.value, completion, mode);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke starts from a fresh copy, so the receiver itself is never run.
        return ((CollectTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result from the previous step is thrown first, before the missing-body error.
        ResultKt.throwOnFailure(result);
        throw new UnsupportedOperationException("CollectTask mode " + mode + " has no body in the code");
    }
}
