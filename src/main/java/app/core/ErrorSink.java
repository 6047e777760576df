package app.core;

/** Where a component sends the errors it meets. */
public interface ErrorSink {
    void beginReport();

    void report(Throwable error);

    void report(String message, Throwable error);

    void setError(Throwable error);
}
