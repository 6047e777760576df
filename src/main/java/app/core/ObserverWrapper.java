/*
 * Immutable pairing of a ValueObserver with an int kind, both fixed at construction.
 */
package app.core;

/** The registration of an observer, as the registry keeps it. */
public final class ObserverWrapper {
    public final ValueObserver observer;
    public final int kind;

    public ObserverWrapper(ValueObserver observer, int kind) {
        this.observer = observer;
        this.kind = kind;
    }
}
