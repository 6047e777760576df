package app.core;

/**
 * Kotlin's Unit under an obfuscated name: callers declare variables of this type, so it can't be
 * kotlin.Unit itself; busyNyRPCiEaH4zSYX7sPMFvC is its one instance.
 */
public final class xyiWR700HzPhp7Sxq6Z0t9Mtq {
    public static final xyiWR700HzPhp7Sxq6Z0t9Mtq busyNyRPCiEaH4zSYX7sPMFvC = new xyiWR700HzPhp7Sxq6Z0t9Mtq();

    private xyiWR700HzPhp7Sxq6Z0t9Mtq() {
    }
}
