/*
 * The same mapping as TypeKey.of, named forClass: ReflectionFactory.keyOf on the Class.
 */
package app.core;

import kotlin.reflect.KClass;

public final class TypeKeys {
    private TypeKeys() {
    }

    public static KClass forClass(Class type) {
        return ReflectionFactory.keyOf(type);
    }
}
