/*
 * Resumption step for ContinuationScope: it stores the resumed value in `resultState`, sets the
 * sign bit of `result`, and re-enters `resume` with itself.
 */
package app.core;

public final class ResumeContinuation2 extends Continuation2 {
    public int result;
    public Object resultState;
    public final ContinuationScope this$0;

    public ResumeContinuation2(ContinuationScope scope, Continuation2 completion) {
        super(completion);
        this.this$0 = scope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultState = obj;
        this.result |= Integer.MIN_VALUE;
        return this.this$0.resume(this);
    }
}
