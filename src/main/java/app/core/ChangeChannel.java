/*
 * An ordered list of listeners that receive events through a function.
 */
package app.core;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** A list of listeners; send hands each listener, in order, to the event. */
public final class ChangeChannel {
    public final ArrayList listeners = new ArrayList();

    /**
     * Both add and register append the listener. Adding the same listener twice means it gets each
     * event twice.
     */
    public void add(Object listener) {
        listeners.add(listener);
    }

    public void register(Object listener) {
        listeners.add(listener);
    }

    /**
     * Removes only the first match. A listener added twice stays in the list once.
     */
    public void remove(Object listener) {
        listeners.remove(listener);
    }

    public void send(Function1 event) {
        // A copy, so a listener may remove itself while the event runs.
        for (Object listener : new ArrayList(listeners)) {
            event.invoke(listener);
        }
    }
}
