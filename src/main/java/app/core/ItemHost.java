/*
 * Receiver of posted item updates, one ItemsUpdate per post call.
 */
package app.core;

/** Takes the item updates that DispatchHolder posts. */
public interface ItemHost {
    void post(ItemsUpdate update);
}
