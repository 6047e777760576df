/*
 * Exposes ContinuationInterceptor.Key as a Java static, for looking up a coroutine context's
 * interceptor, such as its dispatcher, with get.
 */
package app.core;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/** The coroutine context key of Kotlin's ContinuationInterceptor. */
public final class InterceptorKeys {
    public static final CoroutineContext.Key<ContinuationInterceptor> KEY = ContinuationInterceptor.Key;

    private InterceptorKeys() {
    }
}
