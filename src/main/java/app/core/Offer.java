/*
 * Each offer exposes its store details, such as the product sku.
 */
package app.core;

/** One purchase offer (monthly, yearly or lifetime) of AllPurchaseOffers. */
public interface Offer {
    OfferDetails getDetails();
}
