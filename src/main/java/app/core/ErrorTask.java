/*
 * Has the shape of a suspend block: when invoked, it hands the stored ServerConnectionException to
 * the task's onError and finishes with Unit.
 */
package app.core;

import dralalio.launcher.util.exception.ServerConnectionException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Suspend block that tells a task of the server failure it met. */
public final class ErrorTask implements Function2<Object, Object, Object> {
    public final TaskInfo taskInfo;
    public final ServerConnectionException exception;
    public final int kind;

    public ErrorTask(TaskInfo taskInfo, ServerConnectionException exception, Object completion, int kind) {
        this.taskInfo = taskInfo;
        this.exception = exception;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Runs to the end at once without suspending, so the caller gets Unit on the first call.
        taskInfo.onError(exception);
        return Unit.INSTANCE;
    }
}
