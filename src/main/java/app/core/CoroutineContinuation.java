/*
 * Stores the value passed on resume and calls back into the owner's execute with this continuation
 * as its state holder.
 */
package app.core;

public final class CoroutineContinuation extends Continuation2 {
    public int label;
    public final ContinuationScope owner;
    public Object result;

    public CoroutineContinuation(ContinuationScope owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // app.core.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit of label, so any state number kept in the lower bits survives.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
