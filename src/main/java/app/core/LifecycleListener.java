/*
 * Five callbacks, one for each step or outcome an observable lifecycle reports.
 */
package app.core;

/** Told of the steps of an ObservableLifecycle. */
public interface LifecycleListener {
    void onEnter();

    void onLeave();

    void onExit();

    void onDelayedStart();

    void onError();
}
