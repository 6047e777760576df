/*
 * Immutable pair of an item's row id and its type number.
 */
package app.core;

/** One launcher item in a batch: its row id and type (0 app, 1 widget, 2 shortcut). */
public final class ItemChange {
    public final int id;
    public final int type;

    public ItemChange(int id, int type) {
        this.id = id;
        this.type = type;
    }

    /** The id the item's state rows are keyed by: type and row id together. */
    public String stableId() {
        // Type 1 and id 42 give "1:42", so equal ids of different types stay distinct.
        return type + ":" + id;
    }
}
