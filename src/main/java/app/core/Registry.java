/*
 * register passes the definition and type straight to JobScheduler.enqueue and returns its result.
 */
package app.core;

import kotlin.reflect.KClass;

public final class Registry {
    private Registry() {
    }

    public static ModuleDefinition register(ModuleDefinition definition, KClass type) {
        return JobScheduler.enqueue(definition, type);
    }
}
