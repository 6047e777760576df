/*
 * Looks up cached images in two tiers, a strong LRU cache and a weak index of per-key entry lists,
 * with every public method holding one shared lock object. Reads try the strong tier first and
 * fall back to the first weak entry whose image is still reachable. Size limits and trimming apply
 * only to the strong tier, while clear and remove empty both tiers. The strong tier's map and
 * counters are changed directly, so currentSize has to be kept in step by hand.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SizedCache {
    public final MemoryCacheHolder cache;
    public final WeakMemoryCache index;
    public final Object lock;

    /**
     * A hit whose image says it cannot be reused is still returned, but its key is first dropped
     * from both tiers, so the next get for that key misses. The call to remove re-enters the same
     * monitor, which Java allows.
     */
    public final CacheValue get(final CacheKey key) {
        synchronized (this.lock) {
            CacheValue ret = null;
            final StrongEntry strongEntry = (StrongEntry) ((LinkedHashMap) this.cache.lruCache.map)
                    .get(key);
            CacheValue weakValue = null;
            ret = (strongEntry != null) ?
                new CacheValue(strongEntry.image, strongEntry.extras) :
                null;
            if (ret == null) {
                final WeakMemoryCache weakCache = this.index;
                final ArrayList weakEntries =
                    (ArrayList) ((LinkedHashMap) weakCache.entries).get(key);
                if (weakEntries != null) {
                    final int size = weakEntries.size();
                    // Takes the first live referent in list order. Entries whose image has been
                    // collected yield null and are skipped.
                    for (int i = 0; i < size; ++i) {
                        final WeakEntry weakEntry =
                            (WeakEntry) weakEntries.get(i);
                        final CachedImage referenced =
                            weakEntry.imageRef.get();
                        final CacheValue candidate =
                            (referenced != null) ?
                            new CacheValue(
                                referenced,
                                weakEntry.extras) :
                            null;
                        if (candidate != null) {
                            weakValue = candidate;
                            break;
                        }
                    }
                    // Runs after every weak lookup that found a list, whether or not a live image
                    // turned up.
                    weakCache.cleanUpIfNeeded();
                }
                ret = weakValue;
            }
            if (ret != null) {
                final CachedImage image = ret.image;
                if (!image.isReusable()) {
                    this.remove(key);
                }
            }
            return ret;
        }
    }

    public final void setMaxSize(final long maxSize) {
        synchronized (this.lock) {
            final LruMemoryCache strongCache = this.cache.lruCache;
            strongCache.maxSize = maxSize;
            // Trims straight away, so lowering the limit evicts entries at once.
            strongCache.trimToSize(maxSize);
        }
    }

    public final long getSize() {
        synchronized (this.lock) {
            final LruMemoryCache strongCache = this.cache.lruCache;
            final long size = strongCache.getCurrentSize();
            return size;
        }
    }

    public final long getMaxSize() {
        synchronized (this.lock) {
            final LruMemoryCache strongCache = this.cache.lruCache;
            return strongCache.maxSize;
        }
    }

    public final void trim(final long size) {
        synchronized (this.lock) {
            this.cache.lruCache.trimToSize(size);
        }
    }

    public final void clear() {
        synchronized (this.lock) {
            this.cache.lruCache.trimToSize(-1L);
            final WeakMemoryCache weakCache = this.index;
            // The weak index's operation counter is reset together with its map, so both start
            // fresh.
            weakCache.operationCount = 0;
            ((LinkedHashMap) weakCache.entries).clear();
        }
    }

    public final void remove(final CacheKey key) {
        synchronized (this.lock) {
            final LruMemoryCache strongCache = this.cache.lruCache;
            final Object removed = ((LinkedHashMap) strongCache.map).remove(key);
            if (removed != null) {
                // The entry is taken out of the LinkedHashMap directly, so the size is reduced
                // here by that entry's own sizeOf and entryRemoved is told about it. Without this,
                // currentSize would still count the removed image.
                strongCache.currentSize = strongCache.getCurrentSize()
                        - strongCache.sizeOf(key, removed);
                strongCache.entryRemoved(key, removed, null);
            }
            ((LinkedHashMap) this.index.entries).remove(key);
        }
    }

    public SizedCache(final MemoryCacheHolder cache, final WeakMemoryCache index) {
        this.cache = cache;
        this.index = index;
        this.lock = new Object();
    }

}
