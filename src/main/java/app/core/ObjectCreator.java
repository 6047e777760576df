/*
 * One-method factory; a type adapter then fills the object that construct returns.
 */
package app.core;

/** Makes a new, empty instance for a type adapter to fill. */
public interface ObjectCreator {
    Object construct();
}
