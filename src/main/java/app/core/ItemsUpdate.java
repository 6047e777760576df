/*
 * Immutable message holding its source and the list as given, not a copy.
 */
package app.core;

import java.util.List;

/** A list of items posted to an ItemHost with the source it came from. */
public final class ItemsUpdate {
    public final UpdateSource source;
    public final List<?> items;

    public ItemsUpdate(UpdateSource source, List<?> items) {
        this.source = source;
        this.items = items;
    }
}
