/*
 * One final value, fixed at construction; it may be null.
 */
package app.core;

/** A finished step's result, read back by the step's getter. */
public final class ResultHolder {
    public final Object value;

    public ResultHolder(Object value) {
        this.value = value;
    }
}
