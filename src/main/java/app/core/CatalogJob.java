/*
 * A two-argument suspend lambda that runs catalog work inside a coroutine scope. Calling invoke
 * makes a fresh copy through create and runs its body at once, so one instance can be launched
 * more than once. The kind is checked only when the body runs.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/** Suspend lambda run on a product catalog's scope; kind 4 refreshes the catalog. */
public final class CatalogJob extends ContinuationImpl implements Function2 {
    public final ProductCatalog catalog;
    public final int kind;

    public CatalogJob(ProductCatalog catalog, Continuation completion, int kind) {
        super(2, completion);
        this.catalog = catalog;
        this.kind = kind;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this throws it before any work is done.
        ResultKt.throwOnFailure(result);
        switch (kind) {
            case 4:
                catalog.refresh();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("CatalogJob kind " + kind);
        }
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The scope is cast only to check its type. Resuming with Unit starts the body.
        return ((CatalogJob) create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // The value passed in is ignored. The copy keeps the same catalog and kind.
        return new CatalogJob(catalog, completion, kind);
    }
}
