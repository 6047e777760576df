/*
 * An immutable pair whose value field is set to second, so the two always hold the same object.
 * toString prints both parts, as in (a, b).
 */
package app.core;

/** A pair; value is the second part, which is what the single-value readers take. */
public final class ValueWrapper {
    public final Object first;
    public final Object second;
    public final Object value;

    public ValueWrapper(Object first, Object second) {
        this.first = first;
        this.second = second;
        this.value = second;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
