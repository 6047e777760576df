/*
 * Factory for a holder that stores its first value directly.
 */
package app.core;

/** Builds a state holder holding the given first value. */
public final class StateHolders {
    public static StateHolder create(Object initial) {
        // Uses the value constructor, so the holder has no initializer.
        return new StateHolder(initial);
    }
}
