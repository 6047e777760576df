/*
 * Hands out one Module created when the class loads, so every call to instance returns the same
 * object.
 */
package app.core;

/** A module ComponentRegistry includes; its own definitions are not among the sources, so it adds none. */
public final class AppModule {
    private static final Module INSTANCE = new Module();

    private AppModule() {
    }

    public static Module instance() {
        return INSTANCE;
    }
}
