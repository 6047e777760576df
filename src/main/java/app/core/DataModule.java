/*
 * Holds one empty Module created when the class loads; every instance() call returns that same
 * object.
 */
package app.core;

/** A module ComponentRegistry includes; its own definitions are not among the sources, so it adds none. */
public final class DataModule {
    private static final Module INSTANCE = new Module();

    private DataModule() {
    }

    public static Module instance() {
        return INSTANCE;
    }
}
