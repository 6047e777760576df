/*
 * Immutable wrapper for a view type's integer id.
 */
package app.core;

/** The view type of a list item. */
public final class ItemType {
    public final int id;

    public ItemType(int id) {
        this.id = id;
    }
}
