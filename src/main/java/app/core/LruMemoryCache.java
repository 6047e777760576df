/*
 * An in-memory cache over a LinkedHashMap kept in access order, so iteration starts at the least
 * recently used entry. trimToSize evicts from that end and calls the entryRemoved hook for each
 * entry it evicts.
 */
package app.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Access-ordered map of StrongEntry values, trimmed eldest first; each entry counts 1 towards the size. */
public class LruMemoryCache {
    /**
     * The true flag makes every get and put move the entry to the tail, so the head is always the
     * eldest.
     */
    public final LinkedHashMap<CacheKey, StrongEntry> map = new LinkedHashMap<>(0, 0.75f, true);
    public long maxSize;
    public long currentSize;

    public LruMemoryCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public long sizeOf(CacheKey key, Object value) {
        return 1;
    }

    public void entryRemoved(CacheKey key, Object oldValue, Object newValue) {
    }

    /** Drops the least recently used entries until the size is at most size; -1 empties the map. */
    public void trimToSize(long size) {
        Iterator<Map.Entry<CacheKey, StrongEntry>> it = map.entrySet().iterator();
        // Example: with five entries, trimToSize(3) removes the two eldest and leaves currentSize
        // at 3. The hasNext check ends the loop once the map is empty.
        while (currentSize > size && it.hasNext()) {
            Map.Entry<CacheKey, StrongEntry> eldest = it.next();
            // Removing through the iterator avoids a ConcurrentModificationException from the map.
            it.remove();
            currentSize -= sizeOf(eldest.getKey(), eldest.getValue());
            entryRemoved(eldest.getKey(), eldest.getValue(), null);
        }
    }
}
