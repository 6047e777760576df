/*
 * Checks that WeakSyncCache.cache drops an entry once its key is no longer strongly held.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WeakSyncCacheTest {

    @Test
    public void entryGoesWhenItsKeyIsNoLongerReachable() throws InterruptedException {
        Object key = new Object();
        WeakSyncCache.cache.put(key, "value");
        assertEquals("value", WeakSyncCache.cache.get(key));
        // Drops the test's only strong reference to the key.
        key = null;
        // A gc request is not guaranteed to collect anything, so the loop retries up to 50 times
        // with 10 ms pauses, about half a second in all.
        for (int i = 0; i < 50 && !WeakSyncCache.cache.isEmpty(); i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertTrue(WeakSyncCache.cache.isEmpty());
    }
}
