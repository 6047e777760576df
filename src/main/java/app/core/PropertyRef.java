/*
 * A final PropertyReference that is also a DelegatedProperty; its three-argument constructor
 * leaves the flags at 0.
 */
package app.core;

/** A property reference kept in a delegatedProperties array. */
public final class PropertyRef extends PropertyReference implements DelegatedProperty {
    public PropertyRef(Class owner, String name, String signature) {
        super(owner, name, signature);
    }
}
