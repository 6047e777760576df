/*
 * Static entry points for DI modules. launch and register both forward the same arguments to
 * DefinitionOptions.withOptions, so they behave the same, and koin returns
 * DependencyContainer.current().
 */
package app.core;

/**
 * The DI module helpers under the name the modules call: launch and register run a definition's
 * options lambda; koin is the running container.
 */
public final class DispatcherProvider {
    private DispatcherProvider() {
    }

    public static ModuleDefinition launch(ModuleDefinition definition, Object options) {
        return DefinitionOptions.withOptions(definition, options);
    }

    public static ModuleDefinition register(ModuleDefinition definition, Object options) {
        return DefinitionOptions.withOptions(definition, options);
    }

    public static DependencyContainer koin() {
        return DependencyContainer.current();
    }
}
