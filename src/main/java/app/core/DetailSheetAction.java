/*
 * Immutable carrier for a clicked product tile: the product, a coroutine continuation and a kind
 * code, stored as given with no behavior of its own.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** The click of a product's detail tile; it only carries the product, billing is not part of this build. */
public final class DetailSheetAction {
    public final StoreProduct product;
    public final Continuation completion;
    public final int kind;

    public DetailSheetAction(StoreProduct product, Continuation completion, int kind) {
        this.product = product;
        this.completion = completion;
        this.kind = kind;
    }
}
