/*
 * Tests NetworkStateMonitor, a singleton network callback holding a static listener list and the
 * last capabilities it saw. observe registers the callback with the ConnectivityManager, adds the
 * listener and reports the current state to it at once. onLost and onCapabilitiesChanged then push
 * a new state to every listener. Because that state is static and shared by all tests, each test
 * begins by clearing it.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateMonitorTest {
    private ConnectivityManager cm;
    /**
     * A request with its capabilities cleared, so any network matches it.
     */
    private final NetworkRequest anyNetwork = new NetworkRequest.Builder().clearCapabilities().build();

    @Before
    public void resetSharedState() {
        // Static fields outlive each test. Without this reset, a listener or cached capabilities
        // left from an earlier test would change what the next one observes.
        NetworkStateMonitor.listeners.clear();
        NetworkStateMonitor.capabilitiesLoaded = false;
        NetworkStateMonitor.currentCapabilities = null;
        cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Listener that appends each state it is given, in order, so a test can check the whole
     * sequence.
     */
    private static ConnectionListener recorder(List<Object> into) {
        return state -> {
            into.add(state);
            return null;
        };
    }

    @Test
    public void observeRegistersOnceAndReportsTheCurrentStateAtOnce() {
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // Giving the active network capabilities makes the monitor see a network as available.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        List<Object> got = new ArrayList<>();
        ConnectionListener listener = recorder(got);

        NetworkSubscription subscription = NetworkStateMonitor.INSTANCE.observe(cm, anyNetwork, listener);
        // Observing twice with the same listener reports the state both times. The listener list
        // still holds it once, and the callback is registered once.
        NetworkStateMonitor.INSTANCE.observe(cm, anyNetwork, listener);

        assertEquals(List.of(Availability.AVAILABLE, Availability.AVAILABLE), got);
        assertSame(listener, subscription.listener);
        assertEquals(1, NetworkStateMonitor.listeners.size());
        assertTrue(shadowOf(cm).getNetworkCallbacks().contains(NetworkStateMonitor.INSTANCE));
    }

    @Test
    public void lossTellsEveryListenerAndLaterObserversSeeNoNetwork() {
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        NetworkStateMonitor.INSTANCE.observe(cm, anyNetwork, recorder(first));
        NetworkStateMonitor.INSTANCE.observe(cm, anyNetwork, recorder(second));

        // After the loss, later observers are told about it at once, so the monitor remembers the
        // lost state and does not ask the manager again.
        NetworkStateMonitor.INSTANCE.onLost(cm.getActiveNetwork());
        List<Object> late = new ArrayList<>();
        NetworkStateMonitor.INSTANCE.observe(cm, anyNetwork, recorder(late));

        // Index 0 is the AVAILABLE reported by observe, and index 1 is the loss report.
        assertEquals(7, ((NetworkError) first.get(1)).reason);
        assertTrue(second.get(1) instanceof NetworkError);
        assertTrue(late.get(0) instanceof NetworkError);
    }

    @Test
    public void capabilityChangeReachesListeners() {
        List<Object> got = new ArrayList<>();
        NetworkStateMonitor.INSTANCE.observe(cm, anyNetwork, recorder(got));

        // Only the last state is checked. What observe reported first depends on shadow
        // capabilities that this test does not set.
        NetworkStateMonitor.INSTANCE.onCapabilitiesChanged(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());

        assertSame(Availability.AVAILABLE, got.get(got.size() - 1));
    }
}
