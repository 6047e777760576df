/*
 * A static flag, false until something sets it; no instances exist.
 */
package app.core;

/** Read once while ComponentRegistry loads: true registers HomeScreen anew on each request instead of once. */
public final class Registers {
    public static boolean enabled;

    private Registers() {
    }
}
