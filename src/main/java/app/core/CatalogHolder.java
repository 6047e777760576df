/*
 * Holds the catalog object that a refresh loads again.
 */
package app.core;

/** Holds the product catalog that a refresh reloads. */
public final class CatalogHolder {
    public final Object catalog;

    public CatalogHolder(Object catalog) {
        this.catalog = catalog;
    }
}
