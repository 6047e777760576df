package app.core;

/** Tells which list the home screen shows now. */
public interface AreaNavigator {
    ListMode currentArea();
}
