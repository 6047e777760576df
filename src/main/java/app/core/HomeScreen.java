/*
 * Holds the six services a home screen works with, each set once by the constructor and read
 * directly through its public final fields.
 */
package app.core;

/** Built by the DI graph from the services its factory resolves. */
public final class HomeScreen {
    public final EventSink eventSink;
    public final Dispatcher dispatcher;
    public final Navigator navigator;
    public final PreferenceStore3 preferenceStore3;
    public final Notifier notifier;
    public final Permissions permissions;

    public HomeScreen(EventSink eventSink, Dispatcher dispatcher, Navigator navigator, PreferenceStore3 preferenceStore3, Notifier notifier, Permissions permissions) {
        this.eventSink = eventSink;
        this.dispatcher = dispatcher;
        this.navigator = navigator;
        this.preferenceStore3 = preferenceStore3;
        this.notifier = notifier;
        this.permissions = permissions;
    }

    /** The plain one the component module registers. */
    public HomeScreen() {
        // Every service is null in an instance built this way, so code reading one of its fields
        // must expect null.
        this(null, null, null, null, null, null);
    }
}
