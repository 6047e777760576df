/*
 * The constructor used decides the role: initializer, enabled flag and action, or owner. The other
 * fields stay at their defaults.
 */
package app.core;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin's synchronized lazy value under the name the callers cast to. The same name also stands
 * for a screen's back callback (enabled flag and action, see BackDispatcher.register) and for a
 * holder of its screen.
 */
public final class StateRef implements Lazy<Object> {
    private static final Object UNSET = new Object();
    public Function0<?> initializer;
    /**
     * Volatile, so the unlocked read below sees a value another thread has fully published.
     */
    private volatile Object value = UNSET;
    public boolean enabled;
    public Function0<?> action;
    /** The back callback BackDispatcher registered for it, which follows setEnabled. */
    public androidx.activity.OnBackPressedCallback registered;
    public Object owner;

    public StateRef(Function0<?> initializer) {
        this.initializer = initializer;
    }

    public StateRef(boolean enabled, Function0<?> action) {
        this.enabled = enabled;
        this.action = action;
    }

    public StateRef(Object owner) {
        this.owner = owner;
    }

    /**
     * The flag is stored even when no callback is registered yet.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Only a registered callback is updated, which keeps the platform callback in step with
        // this flag.
        if (registered != null) {
            registered.setEnabled(enabled);
        }
    }

    @Override
    public Object getValue() {
        // Fast path: once set, the value is returned without taking the lock.
        Object v = value;
        if (v != UNSET) {
            return v;
        }
        synchronized (this) {
            // Checked again under the lock, so only the first thread to get here runs the
            // initializer.
            if (value == UNSET) {
                value = initializer.invoke();
                // Cleared after one run so the lambda and what it captures can be collected.
                initializer = null;
            }
            return value;
        }
    }

    @Override
    public boolean isInitialized() {
        // True only once a value has been computed.
        return value != UNSET;
    }
}
