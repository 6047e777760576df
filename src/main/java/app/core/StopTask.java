/*
 * Coroutine task that stops the widget host listening.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Stops the widget host's platform listening (mode 1), once the last holder has stopped it. */
public final class StopTask extends ContinuationImpl implements Function2 {
    public final Object owner;
    public final int mode;

    public StopTask(Object owner, Continuation<Object> completion, int mode) {
        // Arity 2 matches invoke's scope and completion arguments.
        super(2, completion);
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Each run gets a fresh copy with the same owner and mode, so its state is never shared.
        return new StopTask(owner, completion, mode);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope is passed to create only as its unused value argument, and the body starts
        // with Unit.
        return ((StopTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the incoming result holds a failure, this rethrows it before any work is done.
        ResultKt.throwOnFailure(result);
        // The owner must be a LauncherAppWidgetHost. There is no suspension point, so the task
        // finishes within this one call.
        LauncherAppWidgetHost.stopHostListening((LauncherAppWidgetHost) owner);
        return Unit.INSTANCE;
    }
}
