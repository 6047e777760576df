/*
 * Creates the settings back stack once, then redraws the activity's root view from the top entry
 * whenever the stack changes. createNavigator must run before open, since open needs both root and
 * stack.
 */
package app.core;

import android.view.ViewGroup;

/** Builds SettingsActivity's navigation and shows its top screen in the activity's root view. */
public final class NavigatorProvider {
    public NavBackStack stack;
    public NavEntry root;
    /** What the settings rows work on, made when the root screen is first shown. */
    public SettingsHost host;

    public CallbackHandle createCallback(ActivityRef activity, ActivityCallback callback) {
        return new CallbackHandle(activity, callback);
    }

    public NavigationHost createNavigator(ActivityRef activity, NavEntry root) {
        // Later calls reuse the same stack, so hosts created more than once share it.
        if (stack == null) stack = new NavBackStack(this);
        this.root = root;
        NavigationHost host = new NavigationHost();
        host.navigator = stack;
        host.backStack = stack;
        return host;
    }

    public void syncState() {
        // No redraw happens before createNavigator has run or while the activity has no container.
        if (root == null) return;
        ActivityRef activity = root.callback.activity;
        ViewGroup container = activity.getRootContainer();
        if (container == null) return;
        container.removeAllViews();
        NavEntry top = (NavEntry) stack.currentEntry;
        // Example: open(5) pushes an entry, and the redraw builds screen 5. With nothing pushed,
        // the ROOT screen is built.
        container.addView(SettingsScreens.build(activity, this, top == null ? SettingsScreens.ROOT : (Integer) top.screen));
    }

    public void open(int screen) {
        stack.push(new NavEntry(this, root.callback, screen));
    }
}
