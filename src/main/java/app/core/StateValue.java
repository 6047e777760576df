/*
 * Base for sequenced launch states.
 */
package app.core;

/** A launch state merged by DispatchHolder.updateState; a higher sequence is the newer update. */
public abstract class StateValue {
    /**
     * Fixed when built. A larger sequence is the newer update.
     */
    public final long sequence;

    protected StateValue(long sequence) {
        this.sequence = sequence;
    }
}
