/*
 * maxSize is kept separately because LruMemoryCache.maxSize is mutable; this copy records the size
 * the cache was configured with.
 */
package app.core;

/** The strong level of SizedCache and the size it was configured with. */
public final class MemoryCacheHolder {
    public final LruMemoryCache lruCache;
    public final long maxSize;

    public MemoryCacheHolder(LruMemoryCache lruCache, long maxSize) {
        this.lruCache = lruCache;
        this.maxSize = maxSize;
    }
}
