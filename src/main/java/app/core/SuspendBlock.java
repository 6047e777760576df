/*
 * Passes the arity and the completion straight to ContinuationImpl; subclasses supply the suspend
 * body.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** ContinuationImpl (the suspend-lambda base) under another name. */
public abstract class SuspendBlock extends ContinuationImpl {
    public SuspendBlock(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
