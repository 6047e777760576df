/*
 * A restartable coroutine block that captures everything the sign-in step needs when it is built.
 * It follows Kotlin's pattern: create makes a copy bound to a completion, and invokeSuspend runs
 * it.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** Signs the account in with the token of a successful authentication. The code holds no body for it: run, it throws. */
public final class SignInTask extends ContinuationImpl implements Function2 {
    public final AccountHost host;
    public final EntryProvider provider;
    public final ClickEvent event;
    public final String rawValue;
    public final String token;
    /**
     * Shared by reference, so changes made through it are seen by everyone else who holds the same
     * holder.
     */
    public final ReferenceHolder state;
    public final int mode;

    public SignInTask(AccountHost host, EntryProvider provider, ClickEvent event, String rawValue, String token,
            ReferenceHolder state, Continuation<Object> completion, int mode) {
        // Arity 2 matches invoke, which takes the scope and the completion.
        super(2, completion);
        this.host = host;
        this.provider = provider;
        this.event = event;
        this.rawValue = rawValue;
        this.token = token;
        this.state = state;
        this.mode = mode;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new SignInTask(host, provider, event, rawValue, token, state, completion, mode);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Starts the copy with Unit as the first result. The scope reaches create only as its
        // value argument.
        return ((SignInTask) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        throw new UnsupportedOperationException("SignInTask has no body in the code");
    }
}
