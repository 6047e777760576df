/*
 * All three callbacks default to doing nothing, so a notice sent under a name the implementer did
 * not override is dropped.
 */
package app.core;

/**
 * An observer of the remote config Cache. Its implementers name the callback differently, so each
 * implementer overrides the one it handles.
 */
public interface Action2 {
    default void onMigrationChanged() {
    }

    default void onChanged() {
    }

    default void run() {
    }
}
