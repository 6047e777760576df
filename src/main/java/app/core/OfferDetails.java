/*
 * Holds the product's sku string, set once at construction.
 */
package app.core;

/** What the store says of an offer's product. */
public final class OfferDetails {
    public final String sku;

    public OfferDetails(String sku) {
        this.sku = sku;
    }
}
