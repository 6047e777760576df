/*
 * Ties a preference listener's registration to a lifecycle. It watches lifecycle events, and on
 * ON_DESTROY it unregisters the listener from the preference's SharedPreferences and then stops
 * observing.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Detaches a preference listener when the lifecycle it is bound to is destroyed. */
public final class LifecycleBinder implements LifecycleEventObserver {
    public final LifecycleRegistry registry;
    public final BooleanPreference preference;
    public final PrefChangeListener listener;

    public LifecycleBinder(LifecycleRegistry registry, BooleanPreference preference, PrefChangeListener listener) {
        this.registry = registry;
        this.preference = preference;
        this.listener = listener;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            preference.sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
            // Any event other than destroy is ignored. Removing the observer after cleanup ensures
            // the unregistering happens only once.
            registry.lifecycle.removeObserver(this);
        }
    }
}
