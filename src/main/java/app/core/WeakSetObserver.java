/*
 * Forwards set changes to a handle that is held only weakly, so the forwarder does not keep the
 * handle alive. On the first notification after the handle is collected, it removes itself from
 * its registry.
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.Set;

public final class WeakSetObserver extends ObservableSetBase {
    public final ObserverRegistry registry;
    public final WeakReference handleRef;

    public WeakSetObserver(ObserverRegistry observerRegistry, ObserverHandle handle) {
        super(handle.observedSet);
        this.registry = observerRegistry;
        this.handleRef = new WeakReference<>(handle);
    }

    @Override
    public final void notifyChanged(Set set) {
        // The referent is cast to ObservableSetBase, so the handle passed in must be of that type.
        ObservableSetBase observer = (ObservableSetBase) this.handleRef.get();
        if (observer == null) {
            // The handle was collected, so this observer unregisters itself.
            this.registry.remove(this);
        } else {
            observer.notifyChanged(set);
        }
    }
}
