/*
 * The two callbacks an observer implements: one for a reset, one to notify listeners.
 */
package app.core;

/** What an observer registered with an ObserverOwner is told. */
public interface ObserverCallbacks {
    void onReset();

    void notifyListeners();
}
