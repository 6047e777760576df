package app.core;

/**
 * Immutable triple of key, type info and index.
 */
public final class IndexedEntry {

    public final Object key;
    public final TypeInfo value;
    public final int index;

    public IndexedEntry(KeyType key, TypeInfo value, int index) {
        this.key = key;
        this.value = value;
        this.index = index;
    }
}
