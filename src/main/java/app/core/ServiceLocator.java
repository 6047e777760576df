/*
 * Publishes one started container through a static volatile field. The synchronized start builds a
 * DependencyContainer over a new ScopeRegistry and Injector made from the given modules, replacing
 * any earlier container, and getInstance returns it or throws until start has run. scopeRegistry
 * and registry are the same object, and get only forwards to ContextCompat.
 */
package app.core;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.Arrays;

/**
 * The started container: the application loads its modules, callers reach the root scope here.
 * DependencyContainer is the same under the name DialogBuilders and the workers use.
 */
public class ServiceLocator {
    private static volatile ServiceLocator instance;

    public final ScopeRegistry scopeRegistry;
    /** The same registry under the name EventQueryContinuation reads. */
    public final ScopeRegistry registry;

    ServiceLocator(ScopeRegistry scopeRegistry) {
        this.scopeRegistry = scopeRegistry;
        this.registry = scopeRegistry;
    }

    /** Builds the root scope from the modules; a later start replaces it (each Application start loads anew). */
    public static synchronized ServiceLocator start(Module... modules) {
        instance = new DependencyContainer(new ScopeRegistry(new Injector(Arrays.asList(modules))));
        return instance;
    }

    public static ServiceLocator getInstance() {
        // Read once into a local so the null check and the return see the same container even if
        // start runs at the same moment.
        ServiceLocator started = instance;
        if (started == null) {
            throw new IllegalStateException("The container has not been started");
        }
        return started;
    }

    /** The system service of that class, as TaskDispatcher reads it. */
    public static Object get(Context context, Class type) {
        return ContextCompat.getSystemService(context, type);
    }
}
