/*
 * Builds scopes that are always TaskScope instances over exactly the context they were given.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * kotlinx' CoroutineScope(context) factory under a mangled name, and the one way the Java frames'
 * (TaskScope) casts hold: every scope the app makes, and every receiver the
 * launch helpers hand a block, is a TaskScope over the same context.
 */
public final class TaskScopes {
    private TaskScopes() {
    }

    public static TaskScope create(CoroutineContext context) {
        return of(CoroutineScopeKt.CoroutineScope(context));
    }

    public static TaskScope of(CoroutineScope scope) {
        // A scope that already is a TaskScope comes back as is. Any other scope is wrapped in one
        // that answers that scope's context, so no second scope or job is created.
        return scope instanceof TaskScope ? (TaskScope) scope : scope::getCoroutineContext;
    }
}
