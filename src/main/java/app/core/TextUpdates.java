/*
 * One global updater slot, which stays null until some code assigns it.
 */
package app.core;

/** Holds the updater that TextStore.refreshText asks to refresh after a reload. */
public final class TextUpdates {
    public static Refreshable updater;

    private TextUpdates() {
    }
}
