/*
 * Inherits name equality, so it equals a Resource of the same name.
 */
package app.core;

/** A resource reference as decoded from a theme. */
public final class ResourceValue extends Resource {
    public ResourceValue(String name) {
        super(name);
    }
}
