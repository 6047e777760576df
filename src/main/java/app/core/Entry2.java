/*
 * Holds a single final key, set at construction; nothing else is stored.
 */
package app.core;

/** The entry DispatchHolder keeps under a key. */
public final class Entry2 {
    public final Key key;

    public Entry2(Key key) {
        this.key = key;
    }
}
