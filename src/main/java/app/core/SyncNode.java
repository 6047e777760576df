package app.core;

/**
 * A future's state as UnsafeNodeUpdater updates it. UnsafeNodeUpdater looks these fields up by
 * name, so they keep exactly these names.
 */
public class SyncNode {
    /** First waiter. */
    public volatile WaitNode waiters;
    /** Listener state. */
    public volatile ReadState state;
    /** Value. */
    public volatile Object value;
}
