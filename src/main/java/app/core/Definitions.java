/*
 * Holds the single static step that puts a bean definition into a module.
 */
package app.core;

public final class Definitions {
    private Definitions() {
    }

    /** Adds the definition to the module as a singleton and returns its factory. */
    public static InstanceFactory register(BeanDefinition definition, Module module) {
        // The true flag marks the factory as a singleton one; the same factory is added to the
        // module and returned, so callers can attach options to it.
        InstanceFactory factory = new InstanceFactory(definition, true);
        module.addFactory(factory);
        return factory;
    }
}
