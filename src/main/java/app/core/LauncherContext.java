/*
 * Pairs the ActivityRef of the screen with an untyped item. Both are fixed at construction and
 * kept as given.
 */
package app.core;

/** What a page presenter is built with: the screen showing it and the item it is about. */
public final class LauncherContext {
    public final ActivityRef activity;
    public final Object item;

    public LauncherContext(ActivityRef activity, Object item) {
        this.activity = activity;
        this.item = item;
    }
}
