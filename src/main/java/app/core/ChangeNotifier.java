/*
 * Notifies a list of two-argument observers about a change.
 */
package app.core;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

/** Tells its observers (each a two-argument function) of a change and where it happened. */
public final class ChangeNotifier {
    public final ArrayList<Function2> observers = new ArrayList<>();

    public void notifyObservers(Object change, Object source) {
        // Observers are called from a copy of the list. An observer added or removed during a call
        // does not change the current round.
        for (Function2 observer : new ArrayList<>(observers)) {
            observer.invoke(change, source);
        }
    }
}
