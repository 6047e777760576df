/*
 * Read-only pair by which devices are ordered.
 */
package app.core;

/** What devices are listed by: rank first, then label. */
public interface SortKey {
    int getRank();

    String getLabel();
}
