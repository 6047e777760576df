/*
 * Resume state for a suspending call on the owner: stores the resumed result and re-enters
 * doResume with this continuation.
 */
package app.core;

public final class SuspendContinuation extends ContinuationBase {
    public final SuspendOwner owner;
    public Object result;
    public int label;

    public SuspendContinuation(SuspendOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its lower bits intact.
        label |= Integer.MIN_VALUE;
        return owner.doResume(null, this);
    }
}
