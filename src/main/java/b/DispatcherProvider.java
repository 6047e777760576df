/*
 * Forwards dispatch to app.core.DispatcherProvider.launch and hands out the default coroutine
 * dispatcher. The class has no instances.
 */
package b;

import app.core.ModuleDefinition;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** app.core.DispatcherProvider under the name ChangeEvent uses, and kotlinx' Dispatchers.getDefault. */
public final class DispatcherProvider {
    private DispatcherProvider() {
    }

    public static ModuleDefinition dispatch(ModuleDefinition definition, Object options) {
        return app.core.DispatcherProvider.launch(definition, options);
    }

    /**
     * Dispatchers.Default is the shared pool sized for CPU-bound work.
     */
    public static CoroutineDispatcher defaultScope() {
        return Dispatchers.getDefault();
    }
}
