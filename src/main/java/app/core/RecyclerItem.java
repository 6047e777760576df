/*
 * A BaseItem built from a type id that adds a mutable lastUpdated long field.
 */
package app.core;

public final class RecyclerItem extends BaseItem {
    public long lastUpdated;

    public RecyclerItem(int type) {
        super(type);
    }
}
