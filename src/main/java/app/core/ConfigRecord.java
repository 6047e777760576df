/*
 * Holds one value, of any type or null, set once in the constructor and never changed.
 */
package app.core;

/** A stored row, as the query that found it read it. */
public final class ConfigRecord {
    public final Object value;

    public ConfigRecord(Object value) {
        this.value = value;
    }
}
