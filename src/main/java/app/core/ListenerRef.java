/*
 * One listener reference, set once and never replaced.
 */
package app.core;

/** Holds the click listener an action forwards to. */
public final class ListenerRef {
    public final Object listener;

    public ListenerRef(Object listener) {
        this.listener = listener;
    }
}
