/*
 * An immutable record of one query's results; items is a raw List, so its element type isn't
 * checked.
 */
package app.core;

import java.util.List;

/** The items found for a query; exact results may be narrowed by the next, longer query. */
public final class SearchResult {
    public final String query;
    public final List items;
    public final boolean exact;

    public SearchResult(String query, List items, boolean exact) {
        this.query = query;
        this.items = items;
        this.exact = exact;
    }
}
