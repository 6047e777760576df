/*
 * An empty marker type, implemented by AccountAccessorProxy for a remote accessor.
 */
package app.core;

public interface AccountAccessor {
}
