/*
 * Registers itself on the owner's lifecycle and copies the current androidx state into the state
 * field on every event, so code can read the state without the Lifecycle object.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The activity's lifecycle with its current state readable as a field.
 */
public final class LifecycleRegistry implements LifecycleEventObserver {
    public final Lifecycle lifecycle;
    /**
     * Holds INITIALIZED until the first event arrives.
     */
    public LifecycleState state = LifecycleState.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        lifecycle = owner.getLifecycle();
        lifecycle.addObserver(this);
    }

    public void addObserver(LifecycleObserver observer) {
        lifecycle.addObserver(observer);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Mapping by name needs a LifecycleState constant for every androidx state name; a missing
        // one makes valueOf throw.
        state = LifecycleState.valueOf(lifecycle.getCurrentState().name());
    }
}
