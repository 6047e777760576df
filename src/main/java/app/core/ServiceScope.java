/*
 * A BaseScope subtype that adds no members of its own.
 */
package app.core;

public interface ServiceScope extends BaseScope {
}
