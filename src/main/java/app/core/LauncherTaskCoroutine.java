/*
 * A coroutine step object that is created for each run with its host and mode and is started
 * through invoke.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** Ends the account session whose token expired while signed out. The code holds no body for it: run, it throws. */
public final class LauncherTaskCoroutine extends ContinuationImpl implements Function2 {
    public final AccountHost host;
    public final int mode;

    public LauncherTaskCoroutine(AccountHost host, Continuation<Object> completion, int mode) {
        super(2, completion);
        this.host = host;
        this.mode = mode;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Each start gets a fresh instance with the same host and mode, so no state from an
        // earlier run carries over.
        return new LauncherTaskCoroutine(host, completion, mode);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Builds the fresh instance for the given completion and runs it at once, resuming with
        // Unit.
        return ((LauncherTaskCoroutine) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        throw new UnsupportedOperationException("LauncherTaskCoroutine has no body in the code");
    }
}
