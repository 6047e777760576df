/*
 * Static helpers that turn a Java Class into the Kotlin class reference used as a dependency
 * lookup key.
 */
package app.core;

import kotlin.reflect.KClass;

public final class ClassRefs {
    private ClassRefs() {
    }

    /**
     * Both of and classOf return the same key for a given type.
     */
    public static KClass of(Class type) {
        return ReflectionFactory.keyOf(type);
    }

    public static KClass classOf(Class type) {
        return ReflectionFactory.keyOf(type);
    }
}
