/*
 * An interface with no members, so it only marks types that implement it.
 */
package app.core;

public interface Marker2 {
}
