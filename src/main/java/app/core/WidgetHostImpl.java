/*
 * Holds a list of auth tokens that enqueue adds to, and an icon loader that getSettings returns.
 */
package app.core;

/** The widget-host service the DI graph binds to WidgetHost. */
public class WidgetHostImpl implements WidgetHost {
    public final java.util.ArrayList<AuthToken> queue = new java.util.ArrayList<>();
    public IconLoader settings;

    /** now puts the token first, else it waits behind those queued. */
    public void enqueue(AuthToken token, boolean now) {
        // With queue [a, b], enqueue(c, true) gives [c, a, b] and enqueue(c, false) gives [a, b,
        // c].
        queue.add(now ? 0 : queue.size(), token);
    }

    public IconLoader getSettings() {
        return settings;
    }
}
