/*
 * Declares no members and only marks the types that implement it.
 */
package app.core;

public interface PlaceholderMarker {
}
