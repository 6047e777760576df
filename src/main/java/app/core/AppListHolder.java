/*
 * Wraps one Query callback, set once. Query takes a key and a list and returns an untyped result.
 */
package app.core;

import java.util.List;

/** Holds the query that picks an item's entries out of a list source. */
public final class AppListHolder {
    public final Query cursorUtil;

    public AppListHolder(Query cursorUtil) {
        this.cursorUtil = cursorUtil;
    }

    public interface Query {
        Object query(String key, List items);
    }
}
