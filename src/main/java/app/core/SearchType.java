/*
 * A marker interface with no members; SearchKind's constants implement it.
 */
package app.core;

public interface SearchType {
}
