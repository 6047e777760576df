/*
 * Holds the app a hint is about. App wraps only that app's label, kept as a CharSequence.
 */
package app.core;

/** The hint on an app's options that its icon and name can be edited. */
public final class AppOptionsHint {
    public final App app;

    public AppOptionsHint(App app) {
        this.app = app;
    }

    /** The app the hint is about. */
    public static final class App {
        public final CharSequence label;

        public App(CharSequence label) {
            this.label = label;
        }
    }
}
