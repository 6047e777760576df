/*
 * The failed case of ThemeResult, carrying the Throwable that ended the operation in an immutable
 * field.
 */
package app.core;

/** A theme operation that failed with exception. */
public final class ThemeFailure implements ThemeResult {
    public final Throwable exception;

    public ThemeFailure(Throwable exception) {
        this.exception = exception;
    }
}
