/*
 * Reads Unsafe's static theUnsafe field by reflection after making it accessible. As a
 * PrivilegedExceptionAction, any lookup failure surfaces as the thrown exception.
 */
package app.core;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

/** Fetches the Unsafe instance from its static field, for callers that Unsafe.getUnsafe refuses. */
public final class UnsafeAccessAction_ implements PrivilegedExceptionAction<Unsafe> {
    @Override
    public Unsafe run() throws Exception {
        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        return (Unsafe) field.get(null);
    }
}
