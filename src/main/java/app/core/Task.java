/*
 * Declares a piece of work that finishes once. Callers check isComplete and isFailed, then read
 * getResult or getErrorMessage, or they add a listener. canceled is volatile, so a flag set on one
 * thread is seen on others.
 */
package app.core;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A piece of work that finishes once; Tasks.awaitEvenIfOnMainThread waits on it. */
public abstract class Task {
    public volatile boolean canceled;

    /** The listener hears on executor when the task finishes, whatever the outcome. */
    public abstract void addListener(Executor executor, Function1<Object, Unit> listener);

    public abstract boolean isComplete();

    public abstract boolean isFailed();

    public abstract String getErrorMessage();

    public abstract Object getResult();
}
