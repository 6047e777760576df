/*
 * Maps each CacheKey to its weak entries; cleanUpIfNeeded counts calls and on every eleventh
 * sweeps the map, dropping cleared entries and emptied lists.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/** The weak level of SizedCache: per key, the entries whose images may still be alive. */
public final class WeakMemoryCache {
    // Sweeping every list on each look-up would cost more than the cleared references it frees.
    private static final int CLEAN_UP_INTERVAL = 10;

    public final LinkedHashMap<CacheKey, ArrayList<WeakEntry>> entries = new LinkedHashMap<>();
    public int operationCount;

    /** Every CLEAN_UP_INTERVAL calls, drops cleared references and lists left empty. */
    public void cleanUpIfNeeded() {
        // Post-increment: calls that see 0 to 9 return, the eleventh sees 10 and sweeps, then the
        // count restarts at 0.
        if (operationCount++ < CLEAN_UP_INTERVAL) return;
        operationCount = 0;
        Iterator<ArrayList<WeakEntry>> lists = entries.values().iterator();
        while (lists.hasNext()) {
            ArrayList<WeakEntry> list = lists.next();
            list.removeIf(entry -> entry.imageRef.get() == null);
            // Removing through the iterator keeps the walk over entries valid.
            if (list.isEmpty()) lists.remove();
        }
    }
}
