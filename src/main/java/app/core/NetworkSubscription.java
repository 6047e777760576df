/*
 * Immutable record that ties one ConnectionListener to the ConnectivityManager and
 * NetworkStateMonitor it was registered through, plus its kind. Every observe call produces its
 * own handle holding these four references.
 */
package app.core;

import android.net.ConnectivityManager;

/** The handle NetworkStateMonitor.observe returns for one listener. */
public final class NetworkSubscription {
    public final ConnectionListener listener;
    public final ConnectivityManager connectivityManager;
    public final NetworkStateMonitor monitor;
    public final int kind;

    public NetworkSubscription(ConnectionListener listener, ConnectivityManager connectivityManager, NetworkStateMonitor monitor, int kind) {
        this.listener = listener;
        this.connectivityManager = connectivityManager;
        this.monitor = monitor;
        this.kind = kind;
    }
}
