/*
 * Static helper that looks a key up in a Cache's values and turns what it finds into a double.
 */
package app.core;

/** Reads remote config values; an absent key reads as 0. */
public final class ConfigValues {
    private ConfigValues() {
    }

    public static double getDouble(Cache cache, String key) {
        Object value = cache.values.get(key);
        // A value stored as a String, such as "1.5", also reads as 0.0, while an Integer 3 reads
        // as 3.0.
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }
}
