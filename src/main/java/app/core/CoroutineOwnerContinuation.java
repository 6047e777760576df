/*
 * A continuation frame for a suspended CoroutineOwner call: on resumption it stores the result,
 * sets the top bit of resultState and re-enters outer.resume with itself.
 */
package app.core;

public final class CoroutineOwnerContinuation extends ContinuationBase {
    public Object result;
    public String label;
    public int resultState;
    public final CoroutineOwner outer;

    public CoroutineOwnerContinuation(CoroutineOwner coroutineOwner, ContinuationBase c) {
        super(c);
        this.outer = coroutineOwner;
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return this.outer.resume(null, this);
    }
}
