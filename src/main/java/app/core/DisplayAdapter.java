package app.core;

/** Turns usage targets into the launcher's app items. */
public interface DisplayAdapter {
}
