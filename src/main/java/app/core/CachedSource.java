/*
 * Pairs a search entry with the key of the item it finds.
 */
package app.core;

/** A search entry under the key of the item it finds. */
public final class CachedSource {
    public final String key;
    public final Entry entry;

    public CachedSource(String key, Entry entry) {
        this.key = key;
        this.entry = entry;
    }
}
