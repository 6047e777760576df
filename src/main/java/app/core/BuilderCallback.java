/*
 * A callback that fills in a PurchaseOptionsBuilder.
 */
package app.core;

/** Fills in a URL builder. */
public interface BuilderCallback {
    void apply(PurchaseOptionsBuilder builder);
}
