/*
 * Bundles three dependencies for the double-tap detector; the field named view holds a
 * CoroutineScope, not a View.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

/** What the scrollbar's double-tap detector needs: the lock setting, the home navigator and the scope to lock in. */
public final class SectionCallbacks {
    public final LockScreenState settings;
    public final AreaNavigator navigator;
    /**
     * All three fields are final and set once, at construction.
     */
    public final CoroutineScope view;

    public SectionCallbacks(LockScreenState settings, AreaNavigator navigator, CoroutineScope view) {
        this.settings = settings;
        this.navigator = navigator;
        this.view = view;
    }
}
