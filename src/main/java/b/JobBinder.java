/*
 * Binds a type to a module definition by handing both to JobScheduler.enqueue. The class has no
 * instances.
 */
package b;

import app.core.JobScheduler;
import app.core.ModuleDefinition;
import kotlin.reflect.KClass;

public final class JobBinder {
    private JobBinder() {
    }

    public static ModuleDefinition bind(ModuleDefinition definition, KClass type) {
        return JobScheduler.enqueue(definition, type);
    }
}
