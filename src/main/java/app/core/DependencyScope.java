/*
 * Marker subtype of BaseScope with no members, so any DependencyScope works wherever a BaseScope
 * is expected.
 */
package app.core;

public interface DependencyScope extends BaseScope {
}
