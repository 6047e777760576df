/*
 * Turns Java classes into Kotlin KClass objects through kotlin.jvm.internal.Reflection. of and
 * keyOf give the same result for the same class. DEFAULT is the only instance, since the
 * constructor is private.
 */
package app.core;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Kotlin class references: every mangled name for Reflection.getOrCreateKotlinClass hands on to keyOf.
 */
public final class ReflectionFactory {
    /** The object instance that property-reference initialisers touch. */
    public static final ReflectionFactory DEFAULT = new ReflectionFactory();

    private ReflectionFactory() {
    }

    public static KClass keyOf(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static KClass of(Class type) {
        return keyOf(type);
    }
}
