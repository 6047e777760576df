/*
 * DESTROYED is the lowest state. For example, STARTED.compareTo(CREATED) > 0 means "at least
 * started".
 */
package app.core;

/**
 * Lifecycle states in the order of androidx Lifecycle.State, so compareTo orders them the same way.
 */
public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
