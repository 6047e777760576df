/*
 * Continuation that resumes a suspending call on UsageStatsSource. It stores the result, flags
 * resumeState, and re-invokes the owner with itself.
 */
package app.core;

public final class WrappedContinuation extends BaseContinuation {
    public final UsageStatsSource owner;
    public int resumeState;
    public Object result;

    public WrappedContinuation(UsageStatsSource h, BaseContinuation b1) {
        super(b1);
        this.owner = h;
    }

    @Override
    public Object resumeWith(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        Object suspended = this.owner.invoke(null, null, this);
        // A suspension marker passes through unchanged; any other value is returned wrapped in a
        // ResultBox.
        if (suspended == SuspendMarkers.COROUTINE_SUSPENDED) {
            return suspended;
        }
        return new ResultBox(suspended);
    }
}
