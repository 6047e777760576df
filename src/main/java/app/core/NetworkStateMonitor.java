/*
 * Keeps one shared default-network callback and fans each network change out to many listeners,
 * each paired with the NetworkRequest it is checked against. observe records the listener,
 * registers this callback with the ConnectivityManager only when the map was empty, and reports
 * availability at once, from the cached capabilities or by querying the active network the first
 * time. onCapabilitiesChanged refreshes the cache and tells every listener whether its request is
 * satisfied, while onLost clears the cache and sends every listener NetworkError(7). All static
 * state is read and written under lock.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class NetworkStateMonitor extends ConnectivityManager.NetworkCallback {
    /**
     * Becomes true after the first observe queries the active network and is never reset, even
     * when onLost nulls currentCapabilities, so later observe calls reuse that null instead of
     * querying again.
     */
    public static boolean capabilitiesLoaded;
    public static NetworkCapabilities currentCapabilities;
    public static final NetworkStateMonitor INSTANCE = new NetworkStateMonitor();
    public static final Object lock = new Object();
    /**
     * Keys are listeners and values their requests; insertion order sets the order in which
     * callbacks notify them, and a repeated listener replaces its earlier request.
     */
    public static final LinkedHashMap listeners = new LinkedHashMap();

    public final NetworkSubscription observe(ConnectivityManager connectivityManager, NetworkRequest networkRequest, ConnectionListener l) {
        LinkedHashMap listenerMap;
        boolean wasEmpty;
        synchronized (lock) {
            listenerMap = listeners;
            // Sampled before the put, so observing again with a listener that is already present
            // leaves the map non-empty and does not register a second callback.
            wasEmpty = listenerMap.isEmpty();
            listenerMap.put(l, networkRequest);
            // The shared callback is registered only for the first listener
            if (wasEmpty) {
                Logger2.getInstance().getClass();
                connectivityManager.registerDefaultNetworkCallback(this);
            }
            Logger2.getInstance().getClass();
            NetworkCapabilities networkCapabilities;
            if (capabilitiesLoaded) {
                networkCapabilities = currentCapabilities;
            } else {
                networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                currentCapabilities = networkCapabilities;
                capabilitiesLoaded = true;
            }
            // The listener runs while lock is held, so it must not block on another thread that
            // needs lock.
            l.invoke(networkRequest.canBeSatisfiedBy(networkCapabilities) ? Availability.AVAILABLE : new NetworkError(7));
        }
        return new NetworkSubscription(l, connectivityManager, this, 1);
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Logger2.getInstance().getClass();
        synchronized (lock) {
            // The cache is updated inside the same lock as the notifications, so an observe that
            // runs after this block starts from the new capabilities.
            currentCapabilities = networkCapabilities;
            for (Map.Entry entry : (Set<Map.Entry>) listeners.entrySet()) {
                ((Function1) entry.getKey())
                        .invoke(((NetworkRequest) entry.getValue()).canBeSatisfiedBy(networkCapabilities)
                        ? Availability.AVAILABLE : new NetworkError(7));
            }
        }
    }

    @Override
    public final void onLost(Network network) {
        Logger2.getInstance().getClass();
        synchronized (lock) {
            // Every listener gets NetworkError(7) whatever its request, the same value the other
            // paths send when a request is not satisfied.
            currentCapabilities = null;
            Iterator iterator = listeners.keySet().iterator();
            while (iterator.hasNext()) {
                ((Function1) iterator.next()).invoke(new NetworkError(7));
            }
        }
    }
}
