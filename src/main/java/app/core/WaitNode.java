package app.core;

/**
 * A thread waiting on a SyncNode, linked to the next waiter. UnsafeNodeUpdater looks these fields
 * up by name, so they keep exactly these names.
 */
public final class WaitNode {
    /** Marks a waiter list that was taken. */
    public static final WaitNode NONE = new WaitNode();

    /** Waiting thread. */
    public volatile Thread thread;
    /** Next waiter. */
    public volatile WaitNode nextWaiter;
}
