/*
 * Pairs the background executor with the launch state it was made for.
 */
package app.core;

/** The background executor of a launch, in the given state. */
public final class WorkerPool extends BackgroundExecutor {
    public final LaunchState state;

    public WorkerPool(LaunchState state) {
        this.state = state;
    }
}
