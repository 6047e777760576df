/*
 * A static pass-through to CoroutineLauncher.launch for callers that use this name.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** CoroutineLauncher.launch under another name. */
public final class BuildSchedulers {
    private BuildSchedulers() {
    }

    public static Job launch$default(CoroutineScope scope, CoroutineContext context, int start,
            Function2 block, int mask) {
        // All five arguments go through as given, and the Job comes back untouched.
        return CoroutineLauncher.launch(scope, context, start, block, mask);
    }
}
