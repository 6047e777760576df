/*
 * Static launch that wraps the Job from CoroutineLauncher.launch in a BaseTaskJob; context, start
 * and mask follow CoroutineLauncher's rules unchanged.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** CoroutineLauncher.launch for the frames that keep the job as a TaskJob. */
public final class Coroutines {
    private Coroutines() {
    }

    public static BaseTaskJob launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return new BaseTaskJob(CoroutineLauncher.launch(scope, context, start, block, mask));
    }
}
