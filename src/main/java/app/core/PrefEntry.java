/*
 * An immutable value; the constructor sets all four fields once with no checks, so any id, type or
 * index is accepted.
 */
package app.core;

/** One entry of a feed (the Feed table): the item at a position of feed id. */
public final class PrefEntry {
    public final long id;
    public final long itemId;
    public final int itemType;
    public final int itemIndex;

    public PrefEntry(long id, long itemId, int itemType, int itemIndex) {
        this.id = id;
        this.itemId = itemId;
        this.itemType = itemType;
        this.itemIndex = itemIndex;
    }
}
