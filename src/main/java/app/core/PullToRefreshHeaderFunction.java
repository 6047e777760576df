/*
 * A single-value enum; NONE is the only choice a page can have.
 */
package app.core;

/** What pulling a page down does; NONE for a page that is not refreshed. */
public enum PullToRefreshHeaderFunction {
    NONE
}
