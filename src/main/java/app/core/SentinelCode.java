/*
 * Wraps one int code in a final field, with no behaviour.
 */
package app.core;

/** A numbered marker value that a slot holds instead of a real value. */
public final class SentinelCode {
    public final int code;

    public SentinelCode(int code) {
        this.code = code;
    }
}
