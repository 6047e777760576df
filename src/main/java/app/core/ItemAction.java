/*
 * Single-method callback run with no arguments and no result.
 */
package app.core;

/** What a list item does when it is clicked. */
public interface ItemAction {
    void perform();
}
