/*
 * The field is volatile, so a value set on one thread is seen by others.
 */
package app.core;

/** A reference that can be set and cleared. */
public final class ReferenceHolder {
    public volatile Object value;

    public ReferenceHolder(Object value) {
        this.value = value;
    }
}
