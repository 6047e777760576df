package app.core;

/** Kotlin's Reflection under an obfuscated name; busyNyRPCiEaH4zSYX7sPMFvC is its factory. */
public final class mWhwertgqkbIkURdzwjXq12nAMVch {
    public static final ReflectionFactory busyNyRPCiEaH4zSYX7sPMFvC = ReflectionFactory.DEFAULT;

    private mWhwertgqkbIkURdzwjXq12nAMVch() {
    }
}
