/*
 * Starts a coroutine with async in the given scope and returns its Deferred. It first picks the
 * context, then wraps the block through CoroutineLauncher.onTaskScope.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

/** kotlinx' async under a mangled name; mask bit 0 means no context was given. */
public final class TaskLaunchers {
    private TaskLaunchers() {
    }

    public static Deferred start(int mask, CoroutineContext context, CoroutineScope scope, Function2 block) {
        // Bit 0 of mask, or a null context, selects the empty context, so the scope's own context
        // is used alone. Mask 1 with a context still gives the empty one, and mask 0 with a
        // context uses that context.
        CoroutineContext used = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.async(scope, used, CoroutineStart.DEFAULT, CoroutineLauncher.onTaskScope(block));
    }
}
