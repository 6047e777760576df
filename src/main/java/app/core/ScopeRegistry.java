/*
 * Holds one root Injector under two field names; both always refer to the same object.
 */
package app.core;

public final class ScopeRegistry {
    public final Injector rootScope;
    /** The same scope under the name DialogBuilders reads. */
    public final Injector root;

    public ScopeRegistry(Injector rootScope) {
        this.rootScope = rootScope;
        this.root = rootScope;
    }
}
