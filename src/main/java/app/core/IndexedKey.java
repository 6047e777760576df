/*
 * Immutable pairing of a Key with an int index, plus one shared companion instance.
 */
package app.core;

public final class IndexedKey {
    public static final IndexedKeyCompanion Companion = new IndexedKeyCompanion();
    public final int index;
    public final Key key;

    public IndexedKey(Key key, int index) {
        super();
        this.key = key;
        this.index = index;
    }
}
