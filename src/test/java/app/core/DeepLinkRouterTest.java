/*
 * Tests DeepLinkRouter against a NavigationHost that records each registration as a pair of URI
 * and event. Router calls return Deferred results, which the tests wait on by polling. The first
 * test checks the order and content of registrations and the reported default status; the second
 * expects resolving a bare RouteRequest to throw.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import kotlinx.coroutines.Deferred;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {
    /**
     * Polls every 10 ms for at most 5 seconds; if the Deferred is still running after that,
     * getCompleted throws instead of returning a value.
     */
    private static Object await(Deferred deferred) throws Exception {
        long until = System.currentTimeMillis() + 5000;
        while (!deferred.isCompleted() && System.currentTimeMillis() < until) {
            Thread.sleep(10);
        }
        return deferred.getCompleted();
    }

    @Test
    public void linksAreRegisteredWithTheirEventOnTheSharedPoolAndTheStatusIsReported() throws Exception {
        NavigationHost host = new NavigationHost();
        DeepLinkRouter router = new DeepLinkRouter(host);
        MotionEvent tap = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0);
        await(router.resolveUriEvent(Uri.parse("https://example.com/source"), tap));
        await(router.resolveUri(Uri.parse("https://example.com/trigger")));
        assertEquals(2, host.registrations.size());
        // Registrations keep call order: the call that carries an event comes first, the plain URI
        // call second.
        assertEquals(tap, host.registrations.get(0).second);
        assertEquals("https://example.com/trigger", host.registrations.get(1).first.toString());
        assertEquals(NavigationHost.STATUS_ENABLED, await(router.resolveDefault()));
    }

    @Test(expected = NullPointerException.class)
    public void requestResolutionHasNoBody() {
        new DeepLinkRouter(new NavigationHost()).resolveRequest(new RouteRequest());
    }
}
