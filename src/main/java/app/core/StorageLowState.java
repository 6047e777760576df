/*
 * Holds a zero constant and, when the class loads, requests a logger tag for storage tracking.
 */
package app.core;

public abstract class StorageLowState {
    public static final int NOT_LOW_STATE;

    static {
        NOT_LOW_STATE = 0;
        Logger2.tag("StorageNotLowTracker");
    }
}
