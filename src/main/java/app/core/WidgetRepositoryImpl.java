/*
 * Maps item keys to display names in a concurrent map, and answers a lookup by key with a list of
 * nodes built from the stored name.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The widgets by item key, with the names they show. */
public final class WidgetRepositoryImpl implements WidgetRepository {
    public final Map<ItemKey, String> names = new ConcurrentHashMap<>();

    /** The widget of that key (none when unknown); includeHidden is the caller's choice of which widgets count. */
    public List<Node> identify(ItemKey key, boolean includeHidden) {
        // Builds a new list on each call: one node when the key has a name, otherwise empty.
        // ConcurrentHashMap throws on a null key, so key must be non-null.
        List<Node> found = new ArrayList<>();
        String name = names.get(key);
        if (name != null) {
            found.add(new Node(name));
        }
        return found;
    }
}
