package app.core;

import kotlin.coroutines.Continuation;

/**
 * The frame base of the suspend functions' continuations: a real Kotlin ContinuationImpl, so a frame
 * passed to a library suspend function is resumed through invokeSuspend.
 */
public abstract class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationBase(Continuation<Object> completion) {
        super(completion);
    }

    /** Kotlin's intercepted() under the property name ErrorReporter reads; it caches on first call. */
    public kotlin.coroutines.Continuation<Object> getIntercepted() {
        return intercepted();
    }

    /** Kotlin's intercepted() fills its own cache on first read, so nothing is ever left to set. */
    public void setIntercepted(kotlin.coroutines.Continuation<Object> continuation) {
    }
}
