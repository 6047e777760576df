/*
 * Turns a Java class into the KClass key used for lookups, through ReflectionFactory.
 */
package b;

import app.core.ReflectionFactory;
import kotlin.reflect.KClass;

public final class TypeKey {
    private TypeKey() {
    }

    public static KClass keyOf(Class type) {
        return ReflectionFactory.keyOf(type);
    }
}
