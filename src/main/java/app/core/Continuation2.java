/*
 * A frame base whose resume path is a chain of three overridable steps that ends in a failure.
 */
package app.core;

import kotlin.coroutines.Continuation;

/**
 * ContinuationBase under another name. Its frames override invokeSuspend, resume or onResult: the
 * resume step runs invokeSuspend, which hands on to resume and then to onResult.
 */
public abstract class Continuation2 extends ContinuationBase {
    public Continuation2(Continuation<Object> completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return resume(result);
    }

    public Object resume(Object result) {
        return onResult(result);
    }

    public Object onResult(Object result) {
        // Reached only when a subclass overrides none of the three, so the first resume of such a
        // frame throws with its class name in the message.
        throw new IllegalStateException(getClass().getName() + " overrides none of invokeSuspend, resume, onResult");
    }
}
