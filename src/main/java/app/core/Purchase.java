/*
 * Immutable value of one stored purchase. getToken returns purchaseToken, and getDetails returns
 * the sku, so a caller that asks for details gets only the product id string, not a details
 * object.
 */
package app.core;

/** A row of the Purchase table. */
public final class Purchase {
    public final String purchaseToken;
    public final String sku;
    public final long purchaseTime;
    public final String orderId;
    public final String jwt;
    public final int flags;

    public Purchase(String purchaseToken, String sku, long purchaseTime, String orderId, String jwt, int flags) {
        this.purchaseToken = purchaseToken;
        this.sku = sku;
        this.purchaseTime = purchaseTime;
        this.orderId = orderId;
        this.jwt = jwt;
        this.flags = flags;
    }

    public String getToken() {
        return purchaseToken;
    }

    /** The product the purchase is of. */
    public String getDetails() {
        return sku;
    }
}
