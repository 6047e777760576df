/*
 * Wraps a long id with value equality on that id.
 */
package app.core;

/** A launcher item's id; its hash stays the same across runs. */
public final class ItemKey {
    public final long id;

    public ItemKey(long id) {
        this.id = id;
    }

    public int stableHashCode() {
        // Folds the two halves of the id by XOR: id 5 gives 5, and id 2^32 gives 1.
        return Long.hashCode(id);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemKey && ((ItemKey) other).id == id;
    }

    @Override
    public int hashCode() {
        return stableHashCode();
    }
}
