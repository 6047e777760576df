/*
 * Keeps entries in a LinkedHashMap by key. commit replaces an entry with the same key, and the
 * replaced key keeps its original position in iteration order.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** A transaction over the item style registry: find an entry, commit a changed copy. */
public final class UpdateScope {
    public final Registry registry = new Registry();

    public void commit(RegistryEntry entry) {
        registry.entries.put(entry.key, entry);
    }

    /** The registered entries by key. */
    public static final class Registry {
        public final Map<Object, RegistryEntry> entries = new LinkedHashMap<>();

        /**
         * Returns null for a key that was never committed.
         */
        public RegistryEntry find(Object key) {
            return entries.get(key);
        }
    }
}
