/*
 * Holds either a CacheKey or an arbitrary item, with the other field left null.
 */
package app.core;

public final class ItemHolder {
    public final CacheKey holder;
    /** An archive entry's path, as the class-path scan hands it to its entry filter (ActionDispatcher3 case 27). */
    public final Object item;

    public ItemHolder(CacheKey holder) {
        this.holder = holder;
        this.item = null;
    }

    /**
     * A CacheKey argument picks the first constructor unless its static type is Object.
     */
    public ItemHolder(Object item) {
        this.holder = null;
        this.item = item;
    }
}
