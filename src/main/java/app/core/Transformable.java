/*
 * An empty interface that declares no members.
 */
package app.core;

public interface Transformable {
}
