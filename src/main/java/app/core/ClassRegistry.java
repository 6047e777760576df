/*
 * Wraps a Kotlin class reference for naming and display.
 */
package app.core;

import kotlin.reflect.KClass;

/** A class's Kotlin class reference, named by its simple name. */
public final class ClassRegistry {
    public final KClass<?> kotlinClass;

    public ClassRegistry(KClass<?> kotlinClass) {
        this.kotlinClass = kotlinClass;
    }

    public static ClassRegistry of(Class<?> type) {
        return new ClassRegistry(ClassRefs.of(type));
    }

    public String name() {
        // The simple name, which Kotlin gives as null for anonymous or local classes.
        return kotlinClass.getSimpleName();
    }

    @Override
    public String toString() {
        return kotlinClass.toString();
    }
}
