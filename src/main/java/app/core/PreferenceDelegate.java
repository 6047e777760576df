/*
 * Wraps a single target fixed at construction and adds no behaviour of its own.
 */
package app.core;

/** A delegated preference property: the object it reads and writes through. */
public final class PreferenceDelegate {
    public final Object target;

    public PreferenceDelegate(Object target) {
        this.target = target;
    }
}
