/*
 * Reads from state when built without an initializer, and from cachedValue when built with one.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/**
 * A held state. Built with an initializer it is a lazy value that can be reset by putting
 * UNINITIALIZED back into cachedValue under lock; built with a value it holds that value, which
 * compareAndSet replaces.
 */
public final class StateHolder {
    public static final Object UNINITIALIZED = new Object();
    /**
     * The lock is the holder itself, so code that synchronizes on the holder shares this lock.
     */
    public final Object lock = this;
    public final Function0 initializer;
    public volatile Object cachedValue = UNINITIALIZED;
    public volatile Object state;

    public StateHolder() {
        this.initializer = null;
    }

    public StateHolder(Object state) {
        this.initializer = null;
        this.state = state;
    }

    public StateHolder(Function0 initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        // Without an initializer the value is read from the volatile field with no lock.
        if (initializer == null) {
            return state;
        }
        synchronized (lock) {
            // The check runs inside the lock, so two threads never both run the initializer for
            // one UNINITIALIZED value.
            if (cachedValue == UNINITIALIZED) {
                cachedValue = initializer.invoke();
            }
            return cachedValue;
        }
    }

    public boolean compareAndSet(Object expect, Object update) {
        synchronized (lock) {
            // Matches by identity or by equals. With state "a", an equal but distinct "a" as
            // expect still matches; null matches only null.
            if (state != expect && (state == null || !state.equals(expect))) {
                return false;
            }
            // Written under the lock. With an initializer, getValue never reads this field.
            state = update;
            return true;
        }
    }
}
