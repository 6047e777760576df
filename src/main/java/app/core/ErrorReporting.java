/*
 * Adapts ErrorSink to ErrorReporter's static calls through one shared instance, and beginReport
 * does nothing.
 */
package app.core;

/** The app-wide error sink: reports go to ErrorReporter. */
public final class ErrorReporting implements ErrorSink {
    public static final ErrorReporting INSTANCE = new ErrorReporting();

    private ErrorReporting() {
    }

    @Override
    public void beginReport() {
    }

    @Override
    public void report(Throwable error) {
        ErrorReporter.report(error);
    }

    @Override
    public void report(String message, Throwable error) {
        // The cause is wrapped in a new Exception before it is reported with the message.
        ErrorReporter.reportErrorWithMessage(new Exception(error), message);
    }

    @Override
    public void setError(Throwable error) {
        // Goes through report, so setting an error reports it.
        report(error);
    }
}
