/*
 * Abstract base that stores the set it watches; subclasses decide what notifyChanged does with the
 * changed names.
 */
package app.core;

import java.util.Set;

/** An observer of a set of names; notifyChanged receives the names that changed. */
public abstract class ObservableSetBase {
    public final Set observedSet;

    public ObservableSetBase(Set observedSet) {
        this.observedSet = observedSet;
    }

    public abstract void notifyChanged(Set set);
}
