/*
 * Checks SizedCache, which looks an image up first in a size-limited strong cache and then in a
 * weak cache. The tests fill both levels straight through their fields. A hit returns the image
 * together with its extras. A hit whose image is not reusable is handed out once and then dropped
 * from both levels.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class SizedCacheTest {
    private final LruMemoryCache strong = new LruMemoryCache(10);
    private final WeakMemoryCache weak = new WeakMemoryCache();
    private final SizedCache cache = new SizedCache(new MemoryCacheHolder(strong, 10), weak);
    private final CacheKey key = new CacheKey("icon");
    private final Map extras = Collections.singletonMap("k", "v");

    /**
     * This writes straight into the strong map, bypassing the cache's own put, so currentSize is
     * raised by hand to keep the size count in step with the map.
     */
    private void putStrong(CachedImage image) {
        strong.map.put(key, new StrongEntry(image, extras));
        strong.currentSize++;
    }

    @Test
    public void strongHitIsReturnedAndKept() {
        CachedImage image = () -> true;
        putStrong(image);
        CacheValue value = cache.get(key);
        assertSame(image, value.image);
        assertSame(extras, value.extras);
        // A new key built from the same string finds the entry, so CacheKey compares by value, and
        // the first get did not remove it.
        assertSame(image, cache.get(new CacheKey("icon")).image);
    }

    @Test
    public void weakLevelAnswersWhenStrongMisses() {
        CachedImage image = () -> true;
        ArrayList<WeakEntry> list = new ArrayList<>();
        list.add(new WeakEntry(image, extras));
        weak.entries.put(key, list);
        assertSame(image, cache.get(key).image);
        // A key that is in neither level gives null.
        assertNull(cache.get(new CacheKey("other")));
    }

    @Test
    public void nonReusableHitIsDroppedFromBothLevels() {
        // The lambda answers false, marking this image as not reusable.
        CachedImage image = () -> false;
        putStrong(image);
        weak.entries.put(key, new ArrayList<>(Collections.singletonList(new WeakEntry(image, extras))));
        assertSame(image, cache.get(key).image);
        // The second lookup misses in both levels, and the size is back to 0.
        assertNull(cache.get(key));
        assertEquals(0, cache.getSize());
    }

    @Test
    public void clearEmptiesBothLevelsAndTrimKeepsTheNewest() {
        putStrong(() -> true);
        CacheKey newer = new CacheKey("newer");
        strong.map.put(newer, new StrongEntry(() -> true, extras));
        strong.currentSize++;
        // Trimming to one entry keeps newer, which was inserted last, and drops key.
        cache.trim(1);
        assertNull(cache.get(key));
        assertEquals(1, cache.getSize());
        weak.entries.put(key, new ArrayList<>());
        weak.operationCount = 5;
        // clear also resets the weak level's operation count and empties its entries.
        cache.clear();
        assertEquals(0, cache.getSize());
        assertEquals(0, weak.operationCount);
        assertEquals(0, weak.entries.size());
    }
}
