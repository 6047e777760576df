package app.core;

/**
 * A future's state as UnsafeNodeUpdater updates it. UnsafeNodeUpdater looks these fields up by
 * name, so they keep exactly these names.
 */
public class SyncNode {
    /** First waiter. */
    public volatile WaitNode Qb90ZblWRNu1Qin9Ky;
    /** Listener state. */
    public volatile ReadState zhQwIDNL3m81du5QQrmC;
    /** Value. */
    public volatile Object tjkPhC24EwO0mAiSzjUXvzgw;
}
