/*
 * Holds the value a finished suspend call produced.
 */
package app.core;

/** What a finished suspend call gives back. */
public final class CallResult {
    public final Object value;

    public CallResult(Object value) {
        this.value = value;
    }
}
