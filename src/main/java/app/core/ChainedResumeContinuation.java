/*
 * Resumption step for SuspendScope: it stores the resumed value, sets the sign bit of `label`, and
 * passes itself back into `resume` as saved state.
 */
package app.core;

public final class ChainedResumeContinuation extends Continuation2 {
    public Object result;
    public Object resultState;
    public Object savedState;
    public int label;
    public final SuspendScope this$0;

    public ChainedResumeContinuation(SuspendScope scope, Continuation3 completion) {
        super(completion);
        this.this$0 = scope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resume(this,null);
    }
}
