/*
 * A no-op setup hook that callers may invoke any number of times.
 */
package app.core;

/** The window library's one-time setup; the platform backends here need none. */
public final class PlatformInit {
    private PlatformInit() {
    }

    public static void ensureReady() {
    }
}
