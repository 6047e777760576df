package app.core;

/** A module ComponentRegistry includes; its own definitions are not among the sources, so it adds none. */
public final class FeatureModule {
    private static final Module INSTANCE = new Module();

    private FeatureModule() {
    }

    public static Module instance() {
        return INSTANCE;
    }
}
