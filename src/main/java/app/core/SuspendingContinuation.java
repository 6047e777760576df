/*
 * Stores the state of a suspended LoaderService.fetch call and, when resumed, saves the result and
 * calls fetch again with itself as the continuation.
 */
package app.core;

import dralalio.launcher.niagarald.LoaderService;

public final class SuspendingContinuation extends ContinuationBase {

    public OwnerInfo owner;
    public String name;
    public String tag;
    public Object result;
    public int label;
    public int resultLabel;
    public final LoaderService parentFunction;

    public SuspendingContinuation(LoaderService parentFunction, ContinuationBase completion)
    {
        super(completion);
        this.parentFunction = parentFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // sets the sign bit before re-entering the suspending function
        resultLabel |= Integer.MIN_VALUE;
        // Passes null for both other arguments and this object as the continuation.
        return parentFunction.fetch(null, null, this);
    }
}
