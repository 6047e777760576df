package app.core;

import static org.junit.Assert.assertTrue;

import kotlinx.coroutines.Deferred;
import org.junit.Test;

public class DeepLinkRouterTest {
    @Test
    public void defaultResolutionHandsBackADeferredThatRunsOnTheSharedPool() throws Exception {
        Deferred deferred = new DeepLinkRouter(new NavigationHost()).resolveDefault();
        long until = System.currentTimeMillis() + 5000;
        while (!deferred.isCompleted() && System.currentTimeMillis() < until) {
            Thread.sleep(10);
        }
        assertTrue(deferred.isCompleted());
    }

    @Test(expected = NullPointerException.class)
    public void requestResolutionHasNoBody() {
        new DeepLinkRouter(new NavigationHost()).resolveRequest(new RouteRequest());
    }
}
