/*
 * Uninstantiable static adapter whose toDeferred returns its argument unchanged, the very same
 * Deferred object.
 */
package app.core;

import kotlinx.coroutines.Deferred;

/** The future adapter the router's calls pass through; its callers take the Deferred itself. */
public final class FutureAdapters {
    private FutureAdapters() {
    }

    public static Deferred toDeferred(Deferred deferred) {
        return deferred;
    }
}
