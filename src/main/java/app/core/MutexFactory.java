/*
 * Static bridges to Play services Tasks. forResult yields a Task that is already complete. call
 * runs the Callable on the executor and fails the Task with any exception the Callable throws.
 */
package app.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Play services' Tasks.forResult and Tasks.call under the names CacheStore uses. */
public final class MutexFactory {
    private MutexFactory() {
    }

    public static Task forResult(Object result) {
        return Tasks.forResult(result);
    }

    public static Task call(Executor executor, Callable callable) {
        return Tasks.call(executor, callable);
    }
}
