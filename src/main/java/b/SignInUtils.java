/*
 * Forwards the DI calls, building and registering a kind-1 lookup, or starting a job from a
 * registry and lookup.
 */
package b;

import app.core.ModuleDefinition;

/** The DI members of app.core.SignInUtils under the shapes ChangeEvent calls. */
public final class SignInUtils {
    private SignInUtils() {
    }

    public static Lookup createAndRegister(Binding binding, Registry registry) {
        // The factory is registered before it is returned, so the registry already holds the
        // lookup the caller gets.
        Lookup lookup = new Lookup(binding, 1);
        registry.register(lookup);
        return lookup;
    }

    public static ModuleDefinition startNewJob(Registry registry, Lookup lookup, Object options) {
        return app.core.SignInUtils.startNewJob(registry, lookup, options);
    }
}
