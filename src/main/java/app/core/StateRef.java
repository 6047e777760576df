package app.core;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** Kotlin's synchronized lazy value under the name the callers cast to. */
public final class StateRef<T> implements Lazy<T> {
    private static final Object UNSET = new Object();
    public Function0<? extends T> initializer;
    private volatile Object value = UNSET;

    public StateRef(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    @Override
    public T getValue() {
        Object v = value;
        if (v != UNSET) {
            return (T) v;
        }
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.invoke();
                initializer = null;
            }
            return (T) value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }
}
