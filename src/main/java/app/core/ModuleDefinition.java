/*
 * Pairs a module with one factory so helpers can act on both. Both fields are fixed at
 * construction, and the factory is the same object, not a copy.
 */
package app.core;

/**
 * A definition just added to a module, as the options, close-callback and bind helpers take it.
 * JobEntry, JobAction, RegistrationBinding and the package-b Binder are this under their callers' names.
 */
public class ModuleDefinition {
    public final Module module;
    public final InstanceFactory factory;

    public ModuleDefinition(Module module, InstanceFactory factory) {
        this.module = module;
        this.factory = factory;
    }
}
