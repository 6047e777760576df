/*
 * Declares one suspend-style method whose continuation receives the fetched value when the call
 * does not finish at once.
 */
package dralalio.launcher.niagarald;

import kotlin.coroutines.Continuation;

/** Owner of the suspend fetch that SuspendingContinuation re-enters on resume. */
public interface LoaderService {
    Object fetch(Object first, Object second, Continuation<Object> continuation);
}
