/*
 * Declares no members; it is only a type.
 */
package app.core;

public interface Store {
}
