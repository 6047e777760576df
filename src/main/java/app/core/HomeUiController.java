/*
 * Holds the fling handler slot, which callers check for null before each use.
 */
package app.core;

/** The home screen's UI controller; flingHandler is null while no one handles flings. */
public final class HomeUiController {
    public FlingHandler flingHandler;
}
