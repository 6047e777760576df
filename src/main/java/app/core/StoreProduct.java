/*
 * Immutable pair of texts for one product.
 */
package app.core;

/** A product as a sheet shows it. */
public final class StoreProduct {
    /**
     * CharSequence, so styled text is kept.
     */
    public final CharSequence title;
    public final CharSequence description;

    public StoreProduct(CharSequence title, CharSequence description) {
        this.title = title;
        this.description = description;
    }
}
