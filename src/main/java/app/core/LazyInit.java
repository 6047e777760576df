/*
 * One static factory that wraps an initializer in a new StateRef on each call.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/** Kotlin's lazy(mode, initializer); every mode is kept synchronized. */
public final class LazyInit {
    private LazyInit() {
    }

    public static StateRef lazy(int mode, Function0<?> initializer) {
        return new StateRef(initializer);
    }
}
