package app.core;

/** Posts a failure to a result sink. */
public final class FailureTask implements Runnable {
    public final Object value;
    public final ResultSinkImpl sink;
    public final Throwable failure;
    public final boolean retry;

    public FailureTask(Object value, ResultSinkImpl sink, Throwable failure, boolean retry) {
        this.value = value;
        this.sink = sink;
        this.failure = failure;
        this.retry = retry;
    }

    @Override
    public void run() {
        sink.completeExceptionally(value, failure);
    }
}
