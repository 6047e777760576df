/*
 * Merges all given modules into one map from type key to instance factory, then answers each
 * request by looking up the key and calling its factory with itself as scope. Factories resolve
 * their own dependencies through this same get, so a whole graph resolves recursively. A key with
 * no definition throws IllegalStateException naming the type and, if given, the qualifier.
 */
package app.core;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * The root scope: resolves a type key to an instance through the factories of the loaded modules.
 * DependencyScope and ServiceScope are the names other callers cast it to.
 */
public final class Injector implements DependencyScope, ServiceScope {
    /**
     * Filled only by the constructor and read afterwards.
     */
    private final HashMap<List<Object>, InstanceFactory> factories = new HashMap<>();

    Injector(Iterable<Module> modules) {
        for (Module module : modules) {
            load(module);
        }
    }

    private void load(Module module) {
        // Included modules are loaded first so the including module's own definitions win.
        for (Object included : module.includedModules) {
            load((Module) included);
        }
        // putAll replaces earlier entries: if modules A then B both define a key, B's factory is
        // used.
        factories.putAll(module.mappings);
    }

    @Override
    public Object get(KClass type, Object qualifier, Object parameters) {
        InstanceFactory factory = factories.get(Module.key(type, qualifier));
        if (factory == null) {
            throw new IllegalStateException("No definition found for type '" + JvmClassMappingKt.getJavaClass(type).getName()
                    + "'" + (qualifier == null ? "" : " and qualifier '" + qualifier + "'"));
        }
        return factory.get(this, parameters);
    }

    /** The instance of a type registered without a qualifier, as the factory lambdas resolve their dependencies. */
    public Object get(Class type) {
        // ReflectionFactory.keyOf turns the class into the type key; no qualifier and no
        // parameters are passed.
        return get(ReflectionFactory.keyOf(type), null, null);
    }

    public Object resolve(KClass type, Object qualifier, Object parameters) {
        // Identical to get, offered under the name some callers use.
        return get(type, qualifier, parameters);
    }
}
