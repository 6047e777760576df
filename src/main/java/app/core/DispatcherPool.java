/*
 * Holds Dispatchers.Default, read once when the class loads, so every caller shares the same
 * dispatcher instance.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx' Dispatchers.Default under a mangled name. */
public final class DispatcherPool {
    public static final CoroutineDispatcher shared = Dispatchers.getDefault();

    private DispatcherPool() {
    }
}
