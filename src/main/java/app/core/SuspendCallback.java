/*
 * Continuation that, when resumed, records the result and sets label's sign bit. It then re-enters
 * SuspendFunctions.call with itself and returns whatever that call returns.
 */
package app.core;

public final class SuspendCallback extends ContinuationBase {
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return SuspendFunctions.call(null, this);
    }

    public SuspendCallback(ContinuationHandle $completion) {
        super($completion);
    }
}
