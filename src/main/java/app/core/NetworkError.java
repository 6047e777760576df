/*
 * Immutable error state carrying one integer reason for the listener.
 */
package app.core;

/** The state a ConnectionListener receives when its network request cannot be satisfied. */
public final class NetworkError {
    public final int reason;

    public NetworkError(int reason) {
        this.reason = reason;
    }
}
