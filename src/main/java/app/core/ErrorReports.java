package app.core;

/** Reports an error through the reporter a screen holds. */
public final class ErrorReports {
    private ErrorReports() {
    }

    public static void report(ErrorReporter reporter, Throwable error) {
        ErrorReporter.report(error);
    }
}
