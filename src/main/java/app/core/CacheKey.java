/*
 * A value key that compares by its text, so it can be used in hash maps.
 */
package app.core;

/** Key of a SizedCache entry; keys with the same text are the same entry. */
public final class CacheKey {
    public final String key;

    public CacheKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        // The key must not be null, or equals and hashCode throw.
        return o instanceof CacheKey && key.equals(((CacheKey) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
