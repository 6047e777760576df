// Stand-in for Play Billing, which can't be had here: it answers that the Pro purchase was not made. Only a test's own
// call to purchase() changes that, for the instance it holds.
package example.billing;

import app.core.PurchaseClient;
import app.core.PurchaseState;

import kotlin.coroutines.Continuation;

public final class BillingStandIn implements PurchaseClient {
    private boolean pro;

    /** For tests only: records a purchase of Pro. */
    public void purchase() {
        pro = true;
    }

    @Override
    public Object state(Continuation<? super PurchaseState> continuation) {
        return new PurchaseState(pro);
    }
}
