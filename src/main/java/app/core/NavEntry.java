/*
 * Immutable record of one screen. screen holds the Integer id that NavigatorProvider.open stores
 * and its syncState casts back.
 */
package app.core;

/** One screen on a navigation stack; the root entry has no screen id. */
public final class NavEntry {
    public final NavigatorProvider provider;
    public final CallbackHandle callback;
    public final Object screen;

    public NavEntry(NavigatorProvider provider, CallbackHandle callback, Object screen) {
        this.provider = provider;
        this.callback = callback;
        this.screen = screen;
    }
}
