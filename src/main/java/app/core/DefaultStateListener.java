/*
 * Listeners get both the old and the new state, so they can react only to real transitions.
 */
package app.core;

/** Told when the launcher becomes or stops being the default home app. */
public interface DefaultStateListener {
    void onDefaultStateChanged(boolean previousDefault, boolean currentDefault);
}
