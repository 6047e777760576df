/*
 * Holds a single ValueSource in a final field.
 */
package app.core;

public final class ValueHolder2 {
    public final ValueSource value;

    public ValueHolder2(ValueSource preferenceSource) {
        this.value = preferenceSource;
    }
}
