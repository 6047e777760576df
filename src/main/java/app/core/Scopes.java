/*
 * Wraps a new MainScope, a supervisor job on the main dispatcher, as a TaskScope on every call.
 */
package app.core;

import kotlinx.coroutines.CoroutineScopeKt;

/** kotlinx' MainScope() as the TaskScope the frames cast it to. */
public final class Scopes {
    private Scopes() {
    }

    public static TaskScope newMainScope() {
        return TaskScopes.of(CoroutineScopeKt.MainScope());
    }
}
