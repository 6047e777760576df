/*
 * Indexes InstanceFactory objects by (type, qualifier) keys, so one factory is reachable under its
 * primary type and under each secondary type.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.reflect.KClass;

/**
 * A set of definitions, each reachable by its primary type and by every secondary type it is bound
 * to, plus the modules it includes. JobScope, Host and the package-b Registry are this under their
 * callers' names.
 */
public class Module {
    public final ArrayList includedModules = new ArrayList();
    /** Type key (type and qualifier) to the factory that builds it; a later mapping replaces an earlier one. */
    public final LinkedHashMap<List<Object>, InstanceFactory> mappings = new LinkedHashMap<>();

    public void addFactory(InstanceFactory factory) {
        // Example: a factory for type A that is also bound to B, with a null qualifier, ends up
        // under the keys [A, null] and [B, null], both pointing at the same factory.
        saveMapping(factory.beanDefinition.primaryType, factory);
        indexSecondaryTypes(factory);
    }

    public final void saveMapping(KClass type, InstanceFactory factory) {
        // Putting a key that already exists keeps that key's original place in the LinkedHashMap's
        // order.
        mappings.put(key(type, factory.beanDefinition.qualifier), factory);
    }

    public final void indexSecondaryTypes(InstanceFactory factory) {
        for (Object type : factory.beanDefinition.secondaryTypes()) {
            saveMapping((KClass) type, factory);
        }
    }

    static List<Object> key(KClass type, Object qualifier) {
        // Arrays.asList gives a list that compares by its elements, so equal type and qualifier
        // pairs find the same entry. A null qualifier is allowed.
        return Arrays.asList(type, qualifier);
    }
}
