/*
 * A two-argument coroutine body bound to an account host, a click event and a mode. create copies
 * those three into a new task with a fresh completion, and invoke builds such a task and starts
 * it.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** Retries the account request that failed with a retryable error. The code holds no body for it: run, it throws. */
public final class ReloadTask extends ContinuationImpl implements Function2 {
    public final AccountHost host;
    public final ClickEvent event;
    public final int mode;

    public ReloadTask(AccountHost host, ClickEvent event, Continuation<Object> completion, int mode) {
        super(2, completion);
        this.host = host;
        this.event = event;
        this.mode = mode;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ReloadTask(host, event, completion, mode);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The scope goes in as create's value, which create does not read; the body always starts
        // with Unit.
        return ((ReloadTask) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        throw new UnsupportedOperationException("ReloadTask has no body in the code");
    }
}
