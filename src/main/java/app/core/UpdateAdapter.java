/*
 * Holds the label and the last result of a suspended call. On resume it stores the result, passes
 * it through ResultChecks.throwOnFailure, and then returns it unchanged.
 */
package app.core;

/** The suspend frame of ErrorReporter.requestUpdateInfo2. */
public final class UpdateAdapter extends ContinuationBase {
    public int label;
    public Object result;

    public UpdateAdapter(ContinuationBase completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The frame suspends once, on the update task; resuming only hands the task's result back
        // (label 1 of requestUpdateInfo2), which needs nothing else from the request.
        ResultChecks.throwOnFailure(result);
        return result;
    }
}
