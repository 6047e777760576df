/*
 * Holds one mutable id string, which is null until a caller sets it.
 */
package app.core;

public class Key {
    /** The id entries are matched by (DispatchHolder.removeMatching). */
    public String id;
}
