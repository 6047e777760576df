package app.core;

/** Tells what kind of app a package is. */
public interface AppDispatcher {
}
