/*
 * Continuation state for DelayedAction.execute: it stores the resumed result and re-enters execute
 * with itself, so the suspended call can go on.
 */
package app.core;

public final class DelayContinuation extends ContinuationBase {
    public long delayMillis;
    public Object result;
    public int label;
    public final DelayedAction owner;

    public DelayContinuation(DelayedAction delayedAction, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = delayedAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
