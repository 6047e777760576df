/*
 * A single-method callback that takes no arguments and returns no result, so any effect belongs to
 * the implementor.
 */
package app.core;

/** What runs once the accessibility disclosure has been accepted. */
public interface DisclosureAction {
    void perform();
}
