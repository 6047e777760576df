/*
 * A one-shot coroutine body. invoke builds a fresh task bound to the given completion and runs it
 * straight away. The body performs the action and returns Unit without ever suspending.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Runs an item's action in a screen's scope; the action is given with the item it acts for. */
public final class ActionTask extends ContinuationImpl implements Function2 {
    public final ItemAction action;
    public final ItemAction source;

    public ActionTask(ItemAction action, ItemAction source) {
        this(action, source, null);
    }

    public ActionTask(ItemAction action, ItemAction source, Continuation<Object> completion) {
        // Arity 2 matches Function2's two arguments, the scope and the completion.
        super(2, completion);
        this.action = action;
        this.source = source;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Both actions are carried over; value is ignored because the body needs no scope.
        return new ActionTask(action, source, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A new instance per call keeps each run's continuation state apart from this template.
        return ((ActionTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown here, before the action can run.
        ResultKt.throwOnFailure(result);
        action.perform();
        return Unit.INSTANCE;
    }
}
