/*
 * Wraps one value of any type, fixed at construction.
 */
package app.core;

/** A value a toggle can be set to. */
public final class ToggleValue {
    public final Object value;

    public ToggleValue(Object value) {
        this.value = value;
    }
}
