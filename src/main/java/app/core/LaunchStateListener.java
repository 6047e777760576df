/*
 * A single-method callback, so a lambda can implement it.
 */
package app.core;

/** Told when a launch starts. */
public interface LaunchStateListener {
    void onLaunchStarted();
}
