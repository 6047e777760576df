/*
 * Holds one read's value, which may be of any type, or null.
 */
package app.core;

/** What a read gave. */
public final class ReadResult {
    public final Object value;

    public ReadResult(Object value) {
        this.value = value;
    }
}
