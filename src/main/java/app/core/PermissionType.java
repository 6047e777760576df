/*
 * A single-constant enum, so any switch over it has exactly one case.
 */
package app.core;

/** The access a page's rows need; YEARLY_USAGE_STATS is the system's usage access. */
public enum PermissionType {
    YEARLY_USAGE_STATS
}
