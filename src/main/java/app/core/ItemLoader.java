/*
 * Coroutine-style block that loads a page of items from the repository's tag query. The index
 * field picks one of two variants that share the same code path: both fetch with the request's
 * offset and count, and they differ only in the last ItemsBlock argument, 0 for index 0 and 2
 * otherwise. Calling invoke builds a fresh copy through create and runs it at once.
 */
package app.core;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class ItemLoader extends SuspendBlock implements BinaryBlock {
    public final Wizard repository;
    public final ItemRequest request;
    public final int index;

    public ItemLoader(Wizard repository, ItemRequest request, Continuation continuation, int index) {
        super(2, continuation);
        this.index = index;
        this.repository = repository;
        this.request = request;
    }

    @Override
    public final Object invokeSuspend(Object dataOrException) {
        // Index 0 passes 0 to ItemsBlock; any other index passes 2.
        switch (index) {
            case 0:
                ResultUtils.throwOnFailure(dataOrException);

                return (List) ValueUtils.fetch(((TagQuery) repository.tagDao).query, true, false, new ItemsBlock(request.offset, request.count, 0));

            default:
                ResultUtils.throwOnFailure(dataOrException);

                return (List) ValueUtils.fetch(((TagQuery) repository.tagDao).query, true, false, new ItemsBlock(request.offset, request.count, 2));

        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0:
                return ((ItemLoader) create((Continuation) obj2, (WorkScope) obj)).invokeSuspend(NoResult.INSTANCE);

            default:
                return ((ItemLoader) create((Continuation) obj2, (WorkScope) obj)).invokeSuspend(NoResult.INSTANCE);

        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Copies keep repository and request; index 0 is kept, and any other index becomes 1,
        // which still takes the same default branch.
        switch (index) {
            case 0:
                return new ItemLoader(repository, request, continuation, 0);

            default:
                return new ItemLoader(repository, request, continuation, 1);

        }
    }
}
