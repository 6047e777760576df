/*
 * Runs PurchaseFlow and the customer portal fetcher with runBlocking against the backend from
 * StandIns.backend, reached through ApiRequestsKt.client. PurchaseFlow obtains an auth token from
 * its AuthTokenSource, asks the backend for the account's checkout URL and returns it. The
 * backend's checkouts map holds what it issued, and the tests compare against it. An empty token
 * is refused with HTTP 401, and a portal request for a user who never checked out gets 404.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import dralalio.launcher.StandIns;
import dralalio.launcher.util.exception.HttpException;
import example.service.api.BackendServer;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseFlowTest {
    /**
     * A TaskScope whose context adds no elements.
     */
    private static final TaskScope SCOPE = () -> EmptyCoroutineContext.INSTANCE;
    private static final PurchaseConfig CONFIG = new PurchaseConfig(new PurchaseConfig.Account("https://api.service.example/v2/account"));

    /**
     * Builds a flow for one account and runs it to its result on the test thread; the token source
     * decides whether the flow suspends.
     */
    private static Object checkout(AuthTokenSource tokens, String account) throws InterruptedException {
        PurchaseFlow flow = new PurchaseFlow(new PurchaseOwner(ApiRequestsKt.client, tokens), account, CONFIG, null);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> flow.invoke(SCOPE, continuation));
    }

    @Test
    public void theCheckoutUrlComesFromTheBackendOnceTheTokenArrives() throws Exception {
        BackendServer backend = StandIns.backend();
        // The token comes later, from another thread: the frame suspends and carries on with it.
        AuthTokenSource later = continuation -> {
            // resumeWith gets the bare string because a successful Kotlin Result is passed as its
            // plain value. The source returns COROUTINE_SUSPENDED so the flow waits for that
            // resume.
            new Thread(() -> ((Continuation<Object>) continuation).resumeWith("token-1")).start();
            return CoroutineState.COROUTINE_SUSPENDED;
        };

        Object url = checkout(later, "account-7");

        assertEquals(backend.checkouts.get("account-7"), url);
        assertTrue(((String) url).endsWith("/checkout/account-7"));
    }

    @Test
    public void theCustomerPortalIsTheBackendsForAUserWhoCheckedOut() throws Exception {
        BackendServer backend = StandIns.backend();
        // The token comes back directly, with no suspension. This checkout creates the backend
        // record that the portal lookup for user-3 needs.
        checkout(continuation -> "token-1", "user-3");
        PurchaseBackend session = new PurchaseBackend(() -> "session-1", ApiRequestsKt.client);

        Object url = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                CustomerPortalFetcherKt.fetchCustomerPortalUrl(session, new PurchaseAccount("user-3"), continuation));

        assertTrue(((String) url).endsWith("/portal/user-3"));
        try {
            // user-4 never checked out, so the backend answers 404 and the fetch throws
            // HttpException.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    CustomerPortalFetcherKt.fetchCustomerPortalUrl(session, new PurchaseAccount("user-4"), continuation));
            fail();
        } catch (Exception none) {
            assertEquals(404, ((HttpException) none).code);
        }
    }

    @Test
    public void withoutATokenTheBackendRefusesTheCheckout() throws Exception {
        BackendServer backend = StandIns.backend();
        try {
            // An empty token is refused with 401, and no checkout is recorded for the account.
            checkout(continuation -> "", "account-8");
            fail();
        } catch (Exception refused) {
            assertEquals(401, ((HttpException) refused).code);
        }
        assertTrue(!backend.checkouts.containsKey("account-8"));
    }
}
