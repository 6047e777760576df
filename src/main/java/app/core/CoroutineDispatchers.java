/*
 * Exposes the very same dispatcher object as Contexts.IO, so both names share one pool.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;

/** kotlinx' Dispatchers under a mangled name. */
public final class CoroutineDispatchers {
    public static final CoroutineDispatcher IO = Contexts.IO;

    private CoroutineDispatchers() {
    }
}
