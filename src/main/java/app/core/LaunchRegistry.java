package app.core;

/** Holds the dispatch state launches start from; none until one is set. */
public final class LaunchRegistry {
    public static Dispatcher2 defaultState;
}
