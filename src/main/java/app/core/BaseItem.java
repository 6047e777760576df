/*
 * An item with a fixed type and a mutable timestamp that stays zero until set.
 */
package app.core;

public class BaseItem {
    public final int type;
    public long timestamp;

    public BaseItem(int type) {
        this.type = type;
    }
}
