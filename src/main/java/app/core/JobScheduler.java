/*
 * Static helper for extra type bindings.
 */
package app.core;

import kotlin.reflect.KClass;

public final class JobScheduler {
    private JobScheduler() {
    }

    /** Binds the definition to one more type: the module resolves that type to the same factory. */
    public static ModuleDefinition enqueue(ModuleDefinition definition, KClass type) {
        definition.module.saveMapping(type, definition.factory);
        // Returning the definition lets calls nest: enqueue(enqueue(d, A), B) binds both A and B.
        return definition;
    }
}
