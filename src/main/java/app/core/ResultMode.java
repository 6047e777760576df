/*
 * Has a single constant, so a ResultList's getName always yields DEFAULT.
 */
package app.core;

/** How a page's fetched rows are shown. */
public enum ResultMode {
    DEFAULT
}
