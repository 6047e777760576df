package app.core;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend methods that CoroutineContinuation and ResumeContinuation2 re-enter on
 * resume. (ServiceFactory also builds it from ten services and LoginPromptCoroutine reads its theme
 * and session; those types are not written yet.)
 */
public interface ContinuationScope {
    Object execute(Continuation<Object> continuation);

    Object resume(Continuation<Object> continuation);
}
