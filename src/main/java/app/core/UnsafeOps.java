/*
 * Atomically sets the reference at offset in target to update, but only if it still is expect by
 * identity, and returns whether the swap happened.
 */
package app.core;

import sun.misc.Unsafe;

/** Unsafe's compare-and-swap, called through this name. */
public final class UnsafeOps {
    private UnsafeOps() {
    }

    public static boolean compareAndSwapObject(Unsafe unsafe, Object target, long offset, Object expect, Object update) {
        return unsafe.compareAndSwapObject(target, offset, expect, update);
    }
}
