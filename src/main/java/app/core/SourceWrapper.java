/*
 * Holds the app list's source, untyped and unchanged.
 */
package app.core;

/** Wraps the source the app list loads from. */
public final class SourceWrapper {
    public final Object source;

    public SourceWrapper(Object source) {
        this.source = source;
    }
}
