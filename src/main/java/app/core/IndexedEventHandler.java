/*
 * A callback that takes an item index and an action id for that item.
 */
package app.core;

public interface IndexedEventHandler {
    void handleEvent(int index, int actionId);
}
