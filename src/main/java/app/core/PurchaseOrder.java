/*
 * Read-only view of a purchase's order number, id, time and product id.
 */
package app.core;

/** A purchase as support needs to identify it. */
public interface PurchaseOrder {
    String getOrderNumber();

    String getOrderId();

    long getPurchaseTime();

    String getProductId();
}
