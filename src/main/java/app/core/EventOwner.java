/*
 * Holds one action id, set at construction and never changed.
 */
package app.core;

public final class EventOwner {
    public final int actionId;

    public EventOwner(int actionId) {
        this.actionId = actionId;
    }
}
