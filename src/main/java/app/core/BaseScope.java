/*
 * Resolves an instance by type, optional qualifier and parameters.
 */
package app.core;

import kotlin.reflect.KClass;

/** What every scope name (Injector, DependencyScope, ServiceScope) resolves a type key with. */
public interface BaseScope {
    Object get(KClass type, Object qualifier, Object parameters);
}
