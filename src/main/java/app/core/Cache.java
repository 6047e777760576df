package app.core;

import java.util.HashMap;

/** Remote config values by key; a key not present reads as null, so callers fall back. */
public final class Cache {
    public final HashMap<String, Object> values = new HashMap<>();
    public final ChangeChannel observers = new ChangeChannel();

    public Boolean get(String key) {
        return getBoolean(key);
    }

    public Boolean getBoolean(String key) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : null;
    }

    public Integer getInteger(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : null;
    }
}
