/*
 * One call with no arguments or result; what it refreshes is up to implementers.
 */
package app.core;

public interface Refreshable {
    void refresh();
}
