/*
 * Keeps the saved state of one CoroutineSuspender.suspendInvoke call across a suspension. On
 * resume it stores the result, sets the top bit of label and calls suspendInvoke again with itself
 * as the continuation.
 */
package app.core;

public final class CoroutineStateMachine extends Continuation2 {
    public String name;
    public int label;
    public SuspendRequest request;
    public Object result;
    public final CoroutineSuspender suspender;

    public CoroutineStateMachine(CoroutineSuspender coroutineSuspender, Continuation2 continuation) {
        super(continuation);
        this.suspender = coroutineSuspender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoroutineSuspender.suspendInvoke(this.suspender, null, null, this);
    }
}
