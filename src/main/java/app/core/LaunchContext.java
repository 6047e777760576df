/*
 * A coroutine dispatcher that forwards both the decision to dispatch and the dispatch itself to
 * the dispatcher it wraps. shared wraps Dispatchers.Main, so coroutines that use it run on the
 * main thread.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The main thread's dispatcher, shared by the tasks that must run there even from elsewhere. */
public final class LaunchContext extends CoroutineDispatcher {
    public static final LaunchContext shared = new LaunchContext(Dispatchers.getMain());

    public final CoroutineDispatcher target;

    public LaunchContext(CoroutineDispatcher target) {
        this.target = target;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        // The wrapped dispatcher's answer is kept unchanged, and Dispatchers.Main answers true
        // even when already on the main thread, unlike Main.immediate.
        return target.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        target.dispatch(context, block);
    }
}
