/*
 * Maps a Java Class to its KClass through ReflectionFactory.keyOf.
 */
package app.core;

import kotlin.reflect.KClass;

public final class TypeKey {
    private TypeKey() {
    }

    public static KClass of(Class type) {
        return ReflectionFactory.keyOf(type);
    }
}
