/*
 * Adds nothing to Result; its constructor passes the boxed value up.
 */
package app.core;

/** Result (Kotlin's Result in its boxed form) under another name. */
public final class Outcome extends Result {
    public Outcome(Object value) {
        super(value);
    }
}
