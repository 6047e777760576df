package app.core;

import kotlinx.coroutines.CoroutineScope;

/** kotlinx' CoroutineScope under a mangled name, as the type of the scopes the code launches in. */
public interface TaskScope extends CoroutineScope {
    /** kotlinx hands a frame its own CoroutineScope, not a TaskScope: the frame takes it as one. */
    static TaskScope of(Object scope) {
        return scope instanceof TaskScope ? (TaskScope) scope : ((CoroutineScope) scope)::getCoroutineContext;
    }
}
