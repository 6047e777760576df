/*
 * One Entries holder per store; its map is a ConcurrentHashMap, so several threads may add and
 * delete entries at once.
 */
package dralalio.launcher.usage.survey;

import app.core.ItemKey;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The survey entries kept for items, by item key. */
public final class SurveyStore {
    public final Entries store = new Entries();

    public static final class Entries {
        public final Map<ItemKey, Object> entries = new ConcurrentHashMap<>();

        /** True when an entry was there. */
        public Boolean delete(ItemKey key) {
            // ConcurrentHashMap holds no null values, so a non-null remove result means the key
            // was present.
            return entries.remove(key) != null;
        }
    }
}
