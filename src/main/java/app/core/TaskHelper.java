/*
 * Hands a task to the executor, which decides when and on which thread it runs.
 */
package app.core;

import java.util.concurrent.Executor;

public final class TaskHelper {
    public static void fetchValue(Executor dispatcher, Runnable task) {
        dispatcher.execute(task);
    }
}
