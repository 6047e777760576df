/*
 * A Throwable with a message and a fixed int kind; being no Exception, catch (Exception) misses
 * it.
 */
package app.core;

/** Fails a future whose completer went away without setting it. */
public final class FutureException extends Throwable {
    public final int kind;

    public FutureException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
