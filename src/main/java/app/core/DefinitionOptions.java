/*
 * Static helpers that adjust a ModuleDefinition after it is declared. Each reaches the
 * BeanDefinition through the definition's factory and returns the same definition, so calls can be
 * chained.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class DefinitionOptions {
    private DefinitionOptions() {
    }

    /** Sets the definition's close callback; null leaves it without one. */
    public static ModuleDefinition attach(ModuleDefinition definition, Object onClose) {
        // Overwrites any earlier callback; the value is stored untyped, exactly as passed.
        definition.factory.beanDefinition.onClose = onClose;
        return definition;
    }

    /**
     * Runs the options lambda (a Kotlin Function1 over the BeanDefinition, e.g. one that appends a
     * secondary type) and makes the definition reachable by the secondary types it now has.
     */
    public static ModuleDefinition withOptions(ModuleDefinition definition, Object options) {
        if (options != null) {
            ((Function1) options).invoke(definition.factory.beanDefinition);
            definition.module.indexSecondaryTypes(definition.factory);
        }
        return definition;
    }
}
