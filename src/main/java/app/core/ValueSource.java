/*
 * Holds one object set at construction; the no-argument constructor leaves it null.
 */
package app.core;

public class ValueSource {
    public final Object source;

    public ValueSource() {
        this(null);
    }

    public ValueSource(Object source) {
        this.source = source;
    }
}
