/*
 * Holds a completer and a pending future so that a value or an error is delivered once and neither
 * future is left open when the object is collected. complete and completeExceptionally record that
 * completion was attempted, push the outcome into the completer's future and, if that future
 * accepted it, drop every reference. finalize fails a still-open completer future with the tag in
 * its message, and resolves pendingFuture with null when no completion was attempted.
 */
package app.core;

import app.core.ResolverFuture;

import androidx.concurrent.futures.ResolvableFuture;

public final class FutureResolver {
    public boolean completed;
    public ResolvableFuture pendingFuture;
    public ResolverFuture completer;
    public Object tag;

    public final void complete(Object value) {
        // Set before the null check, so even with no completer the finalizer later skips resolving
        // pendingFuture with null.
        completed = true;
        final ResolverFuture c = completer;
        if (c != null) {
            // set returns false when the future is already done; in that case the references are
            // kept rather than cleared.
            if (c.future.set(value)) {
                tag = null;
                completer = null;
                pendingFuture = null;
            }
        }
    }

    public final void completeExceptionally(Throwable throwable) {
        completed = true;
        final ResolverFuture c = completer;
        if (c != null) {
            if (c.future.setException(throwable)) {
                tag = null;
                completer = null;
                pendingFuture = null;
            }
        }
    }

    @Override
    public final void finalize() {
        final ResolverFuture c = completer;
        if (c != null && !c.future.isDone()) {
            final String message = "The completer object was garbage collected - this future would otherwise never complete. The tag was: " + tag;
            c.future.setException(new FutureException(message, 1));
        }
        // Runs independently of the check above: with completed still false, pendingFuture
        // receives null even if the completer future was just failed.
        if (!completed) {
            ResolvableFuture f = pendingFuture;
            if (f != null) {
                f.set(null);
            }
        }
    }
}
