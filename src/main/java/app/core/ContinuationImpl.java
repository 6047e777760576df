/*
 * Abstract suspend-lambda base whose three create overloads form a chain ending in one method, so
 * a subclass overrides just that one.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The base of suspend lambdas: Kotlin's SuspendLambda, with create in the (completion, value) order
 * its subclasses override; Kotlin's own create(value, completion) hands on to it, so a lambda
 * passed to launch starts through its create and invokeSuspend.
 */
public abstract class ContinuationImpl extends SuspendLambda implements Continuation3 {
    public ContinuationImpl(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public Continuation create(Continuation completion, Object value) {
        // A subclass that overrides no create throws here as soon as the lambda is started.
        throw new UnsupportedOperationException("create(Continuation, Object) has not been overridden");
    }

    /** create as the frames that take their completion as Continuation3 override it. */
    public Continuation3 create(Continuation3 completion, Object value) {
        // The cast requires the overriding create to return a Continuation3; any other type throws
        // ClassCastException.
        return (Continuation3) create((Continuation) completion, value);
    }

    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        // Kotlin's argument order, (value, completion), is swapped here before the subclass
        // override is reached.
        return create((Continuation) completion, value);
    }
}
