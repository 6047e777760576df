/*
 * A stateless class whose DEFAULT is one shared instance, created when the class loads.
 */
package app.core;

/** The state a launch's worker starts in. */
public final class LaunchState {
    public static final LaunchState DEFAULT = new LaunchState();
}
