/*
 * Immutable paging window: offset 20 and count 10 cover items 20 through 29.
 */
package app.core;

/** A page of items: where it starts and how many it holds. */
public final class ItemRequest {
    public final int offset;
    public final int count;

    public ItemRequest(int offset, int count) {
        this.offset = offset;
        this.count = count;
    }
}
