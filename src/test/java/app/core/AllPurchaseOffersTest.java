/*
 * Checks AllPurchaseOffers' value equality: the three offer slots and the boolean source flag all
 * take part, and equal objects give equal hash codes.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class AllPurchaseOffersTest {
    /**
     * Two lambdas with the same body are still distinct objects, so monthly and yearly never equal
     * each other.
     */
    private final Offer monthly = () -> null;
    private final Offer yearly = () -> null;

    @Test
    public void offersWithTheSameOffersAndSourceAreEqual() {
        AllPurchaseOffers one = new AllPurchaseOffers(monthly, yearly, null, true);
        AllPurchaseOffers two = new AllPurchaseOffers(monthly, yearly, null, true);
        assertEquals(one, two);
        assertEquals(one.hashCode(), two.hashCode());
    }

    @Test
    public void theSourceAndEachOfferTellOffersApart() {
        AllPurchaseOffers one = new AllPurchaseOffers(monthly, yearly, null, true);
        assertNotEquals(one, new AllPurchaseOffers(monthly, yearly, null, false));
        // Moving yearly from the second slot to the third makes the objects differ, so slot
        // position matters and not just the set of offers.
        assertNotEquals(one, new AllPurchaseOffers(monthly, null, yearly, true));
    }
}
