/*
 * Abstract frame base that adds one public field to what Kotlin's ContinuationImpl keeps;
 * subclasses add their own state and their invokeSuspend body.
 */
package app.core;

import kotlin.coroutines.Continuation;

/**
 * The frame base of the suspend functions' continuations: a real Kotlin ContinuationImpl, so a frame
 * passed to a library suspend function is resumed through invokeSuspend.
 */
public abstract class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationBase(Continuation<Object> completion) {
        // completion is the caller's continuation, resumed with this frame's result once
        // invokeSuspend returns a value other than COROUTINE_SUSPENDED.
        super(completion);
    }

    /**
     * The intercepted continuation ErrorReporter.intercepted() caches on first use (null until then),
     * read there as the property intercepted. Kotlin's own cache in ContinuationImpl is private.
     */
    public kotlin.coroutines.Continuation<Object> interceptedCache;
}
