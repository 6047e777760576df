/*
 * A restartable coroutine block over an account host and a mode. It follows Kotlin's
 * suspend-lambda pattern: create makes a fresh copy, then invokeSuspend runs it.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** The account's sign-in prompt, asked for when a valid link token comes while signed out. The code holds no body for it: run, it throws. */
public final class ShowLoginTask extends ContinuationImpl implements Function2 {
    public final AccountHost host;
    public final int mode;

    public ShowLoginTask(AccountHost host, Continuation<Object> completion, int mode) {
        // Arity 2 matches invoke, which takes the scope and the completion.
        super(2, completion);
        this.host = host;
        this.mode = mode;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ShowLoginTask(host, completion, mode);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Builds that copy and starts it with Unit as the first result, as Kotlin's generated
        // lambdas do.
        return ((ShowLoginTask) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        throw new UnsupportedOperationException("ShowLoginTask has no body in the code");
    }
}
