/*
 * Immutable holder of one untyped action object, stored as passed.
 */
package app.core;

/** The footer row of a list, with its action. */
public final class FooterItem {
    public final Object action;

    public FooterItem(Object action) {
        this.action = action;
    }
}
