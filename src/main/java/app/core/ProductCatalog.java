/*
 * Base for a product catalog that is also a ProState: subclasses answer getProduct by kind, with
 * or without details, and refresh, running their work in the scope given at construction.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

/** The Pro products on offer; billing is not part of this build, so nothing here grants Pro. */
public abstract class ProductCatalog implements ProState {
    public final CoroutineScope scope;
    /** The promotion atop the purchase screen; null while none runs. */
    public CharSequence banner;

    protected ProductCatalog(CoroutineScope scope) {
        this.scope = scope;
    }

    public abstract StoreProduct getProduct(int kind, boolean withDetails);

    public abstract void refresh();
}
