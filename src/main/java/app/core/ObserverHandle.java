/*
 * Adds nothing to ObservableSetBase; its constructor only passes the watched set up.
 */
package app.core;

import java.util.Set;

/** The observer a WeakSetObserver holds weakly. */
public abstract class ObserverHandle extends ObservableSetBase {
    public ObserverHandle(Set observedSet) {
        super(observedSet);
    }
}
