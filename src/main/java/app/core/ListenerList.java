/*
 * Keeps listeners in the order they were added. A listener added twice is kept twice.
 */
package app.core;

import java.util.ArrayList;

/** Listeners of a model, told in order. */
public final class ListenerList {
    public final ArrayList<Object> listeners = new ArrayList<>();

    public void addListener(Object listener) {
        listeners.add(listener);
    }
}
