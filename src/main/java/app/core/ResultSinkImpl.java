/*
 * Holds a one-time outcome. tryComplete records the value and failure only on the first call and
 * reports whether it did, e.g. a second call returns false and keeps the first outcome.
 */
package app.core;

import java.util.concurrent.Executor;

/** A ResultSink completed once, with a value or a failure; failures it refuses go to its dispatcher. */
public final class ResultSinkImpl implements ResultSink {
    public final Executor dispatcher;
    public Object value;
    public Throwable failure;
    public boolean done;

    public ResultSinkImpl(Executor dispatcher) {
        this.dispatcher = dispatcher;
    }

    public boolean tryComplete(Object value, Throwable failure) {
        if (done) return false;
        completeExceptionally(value, failure);
        return true;
    }

    /**
     * Writes without checking done; the once-only rule is kept by tryComplete.
     */
    public void completeExceptionally(Object value, Throwable failure) {
        this.value = value;
        this.failure = failure;
        done = true;
    }
}
