/*
 * Runs TaskOwner.compute() as the body of a two-argument suspend lambda. invoke casts its
 * arguments to a CoroutineScope and a Continuation, builds a fresh instance through create, and
 * starts it with Unit. invokeSuspend then rethrows any failed resume result before returning the
 * owner's computed value.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspendable two-argument lambda that delegates to {@link TaskOwner#compute()}.
 */
public final class DeferredTask extends ContinuationImpl implements Function2 {

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.variant) {
            case 0:
                // throwOnFailure rethrows the exception held in a failed Result, so compute runs
                // only after a normal resume.
                ResultKt.throwOnFailure($result);
                return owner.compute();

            default:
                ResultKt.throwOnFailure($result);
                return owner.compute();

        }
    }

    @Override
    public final Object invoke(Object ony, Object object) {
        switch (this.variant) {
            case 0:
                // Each call gets a new instance bound to the given continuation, leaving this
                // instance's own completion untouched.
                return ((DeferredTask) this.create((Continuation) object, (Object) ((CoroutineScope) ony))).invokeSuspend(Unit.INSTANCE);

            default:
                return ((DeferredTask) this.create((Continuation) object, (Object) ((CoroutineScope) ony))).invokeSuspend(Unit.INSTANCE);

        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object object) {
        switch (this.variant) {
            case 0:
                // The variant is normalized here: 0 stays 0, and any other value, for example 5,
                // becomes 1.
                return new DeferredTask(this.owner, continuation, 0);

            default:
                return new DeferredTask(this.owner, continuation, 1);

        }
    }

    public final int variant;
    public final TaskOwner owner;

    public DeferredTask(TaskOwner owner, Continuation completion, int variant) {
        // Arity 2 matches the two arguments invoke receives, the scope and the continuation.
        super(2, completion);
        this.variant = variant;
        this.owner = owner;
    }
}
