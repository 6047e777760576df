package app.core;

import androidx.concurrent.futures.ResolvableFuture;

/** The future a FutureResolver completes. */
public final class bRUddtptYdX41c8LSTdwSWeDuoQ5j {
    public final ResolvableFuture<Object> future = ResolvableFuture.create();
}
