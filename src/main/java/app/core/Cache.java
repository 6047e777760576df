/*
 * A key-value store for remote config. Each typed read returns null when the key is missing or the
 * stored value has another type.
 */
package app.core;

import java.util.HashMap;
import java.util.List;

/** Remote config values by key; a key not present reads as null, so callers fall back. */
public final class Cache implements CompletedSurveyStore {
    public final HashMap<String, Object> values = new HashMap<>();
    public final ChangeChannel observers = new ChangeChannel();

    public Boolean get(String key) {
        return getBoolean(key);
    }

    public Boolean getBoolean(String key) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : null;
    }

    /**
     * Any Number counts, and it is cut down by intValue. A stored 2.7 reads as 2.
     */
    public Integer getInteger(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    /**
     * Returns the list it holds, not a copy.
     */
    @Override
    public List getList(String key) {
        Object value = values.get(key);
        return value instanceof List ? (List) value : null;
    }

    /** A fetched value is the remote one (source 2). */
    @Override
    public SurveyEntry getEntry(String key) {
        // Any value that is not null becomes text. For example, true gives an entry with source 2
        // and text "true".
        Object value = values.get(key);
        return value == null ? null : new SurveyEntry(2, String.valueOf(value));
    }
}
