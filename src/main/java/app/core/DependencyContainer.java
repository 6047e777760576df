/*
 * A ServiceLocator subclass; current casts the shared instance, so it throws ClassCastException if
 * that instance is another ServiceLocator.
 */
package app.core;

public final class DependencyContainer extends ServiceLocator {
    DependencyContainer(ScopeRegistry scopeRegistry) {
        super(scopeRegistry);
    }

    public static DependencyContainer current() {
        return (DependencyContainer) getInstance();
    }
}
