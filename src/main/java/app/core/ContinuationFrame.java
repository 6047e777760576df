/*
 * Adds no members to ContinuationBase; subclasses supply the state and the invokeSuspend body.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** ContinuationBase under another name: the frame base of ResultProvider.provide's continuation. */
public abstract class ContinuationFrame extends ContinuationBase {
    public ContinuationFrame(Continuation<Object> completion) {
        super(completion);
    }
}
