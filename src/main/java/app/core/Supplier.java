/*
 * Declares a no-argument source that hands back one untyped object.
 */
package app.core;

public interface Supplier {
    Object get();
}
