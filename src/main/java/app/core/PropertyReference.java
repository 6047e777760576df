/*
 * Wraps Kotlin's mutable property reference for one receiver argument. Every write goes through
 * mutate: set forwards to it, and the default mutate calls the library's set. Overriding mutate
 * therefore changes every write made through set.
 */
package app.core;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Kotlin's property reference (kotlin.jvm.internal.MutablePropertyReference1Impl) under the name
 * the callers use. A subclass gives the accessors by overriding get and mutate; without them the
 * library's reflective get/set applies, which needs kotlin-reflect.
 */
public class PropertyReference extends MutablePropertyReference1Impl {

    public PropertyReference(Class owner, String name, String signature) {
        // Flags default to 0 when none are given.
        super(owner, name, signature, 0);
    }

    public PropertyReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    public void mutate(Object target, Object value) {
        super.set(target, value);
    }

    @Override
    public void set(Object target, Object value) {
        mutate(target, value);
    }
}
