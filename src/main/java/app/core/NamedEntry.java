/*
 * Holds a mutable name and id. describe returns name, which is null until set, and subclasses may
 * override it.
 */
package app.core;

/** An item with a name and an id, as a list shows it. */
public class NamedEntry {
    public String name;
    public int id;

    public String describe() {
        return name;
    }
}
