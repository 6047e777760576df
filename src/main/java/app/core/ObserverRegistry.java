/*
 * Implementations must supply remove; register is optional and throws
 * UnsupportedOperationException unless it is overridden.
 */
package app.core;

/** The observers registered for set changes. */
public interface ObserverRegistry {
    void remove(ObservableSetBase observer);

    /**
     * Optional, as in java.util's collections: a registry that only ever removes (as a remove-only
     * lambda does) keeps this default.
     */
    default void register(ObserverWrapper observer) {
        throw new UnsupportedOperationException("register");
    }
}
