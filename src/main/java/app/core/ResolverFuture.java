/*
 * Each instance makes its own ResolvableFuture when created; the field never changes.
 */
package app.core;

import androidx.concurrent.futures.ResolvableFuture;

/** The future a FutureResolver completes. */
public final class ResolverFuture {
    public final ResolvableFuture<Object> future = ResolvableFuture.create();
}
