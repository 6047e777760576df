/*
 * Keeps listeners in a plain ArrayList, in the order they joined, with no duplicate check.
 */
package app.core;

import java.util.ArrayList;

/** A lifecycle that listeners join and leave. */
public final class ObservableLifecycle {
    public final ArrayList<LifecycleListener> observers = new ArrayList<>();

    public void addObserver(LifecycleListener listener) {
        observers.add(listener);
    }

    public void removeObserver(LifecycleListener listener) {
        // Removes only the first matching entry, so a listener added twice needs two removals.
        observers.remove(listener);
    }
}
