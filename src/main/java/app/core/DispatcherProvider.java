package app.core;

/**
 * The DI module helpers under the name the modules call: launch and register run a definition's
 * options lambda; koin is the running container.
 */
public final class DispatcherProvider {
    /** The dispatcher the widget host's tasks are meant for. */
    public static final TargetDispatcher dispatcher = new TargetDispatcher(kotlinx.coroutines.Dispatchers.getMain());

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
