/*
 * Pairs a row id with its type code; both fields are final and set once.
 */
package app.core;

/** A stored row by id; type 2 is a shortcut. */
public final class EntityRef {
    public final int id;
    public final int type;

    public EntityRef(int id, int type) {
        this.id = id;
        this.type = type;
    }
}
