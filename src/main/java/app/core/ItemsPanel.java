/*
 * Bundles a dispatcher, an item source and three collections; the collections are held by
 * reference, so later changes to them are visible through the panel.
 */
package app.core;

import java.util.Collection;

/** A panel listing the launcher's items: all of them, the pinned and recent ones, minus the filtered. */
public final class ItemsPanel {
    public final MainTaskDispatcher dispatcher;
    public final ItemRepository source;
    public final Collection<?> pinned;
    public final Collection<?> recent;
    public final Collection<?> filter;

    public ItemsPanel(MainTaskDispatcher dispatcher, ItemRepository source, Collection<?> pinned, Collection<?> recent, Collection<?> filter) {
        this.dispatcher = dispatcher;
        this.source = source;
        this.pinned = pinned;
        this.recent = recent;
        this.filter = filter;
    }
}
