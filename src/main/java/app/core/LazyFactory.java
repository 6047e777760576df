/*
 * Supplies objects on demand. kind picks what create returns, and a static helper builds Kotlin
 * Lazy values.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class LazyFactory implements Factory {
    public final int kind;
    public final ClientHolder source;

    public LazyFactory(ClientHolder source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /** Kotlin's lazy(mode, initializer); mode counts the LazyThreadSafetyMode values from 1. */
    public static Lazy create(int mode, Function0 initializer) {
        // Mode 1 maps to SYNCHRONIZED; mode 0 or above 3 throws ArrayIndexOutOfBoundsException.
        return LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer);
    }
    @Override
    public final Object create() {
        // Only kind 0 makes a new session each call; any other kind returns
        // ClientHolder.of(source).
        switch (kind) {
            case 0:
                return new ClientSession(source, 1);
            default:
                return ClientHolder.of(source);
        }
    }
}
