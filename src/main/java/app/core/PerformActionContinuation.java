/*
 * A suspend lambda run as a small state machine. create copies the captured item, context, flag
 * and arity onto a new completion. invoke builds such a copy and starts it with Unit. On its first
 * step, invokeSuspend hands off to LinkActionItem.callSuperPerformAction, passing itself as the
 * continuation.
 */
package app.core;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The block LinkActionItem runs on the IO dispatcher: the inherited performAction of the item. */
public final class PerformActionContinuation extends Continuation2 implements Function2 {
    public final LinkActionItem item;
    public final Context context;
    public final boolean flag;
    public final int arity;
    private int label;

    public PerformActionContinuation(LinkActionItem item, Context context, boolean flag, Continuation<Object> completion, int arity) {
        super(completion);
        this.item = item;
        this.context = context;
        this.flag = flag;
        this.arity = arity;
    }

    @Override
    public Continuation create(Object scope, Continuation completion) {
        return new PerformActionContinuation(item, context, flag, completion, arity);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // A fresh copy per call gives each run its own label.
        return ((PerformActionContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resumption is rethrown here rather than returned.
        ResultKt.throwOnFailure(result);
        // A nonzero label means the delegated call suspended and has now resumed, so its result
        // becomes this lambda's result.
        if (label != 0) {
            return result;
        }
        // Set before the call, so a later resumption skips straight to returning the result.
        label = 1;
        return LinkActionItem.callSuperPerformAction(item, context, flag, this);
    }
}
