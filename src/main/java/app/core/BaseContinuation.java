/*
 * Base of the resumable frames; each keeps the frame to continue with, so the frames form a chain
 * that ends at the outermost one.
 */
package app.core;

/**
 * The frame base whose subclasses override resumeWith returning the re-entered call's value. That
 * shape cannot override Kotlin's Continuation.resumeWith (final, void), so this base is not a Kotlin
 * Continuation: it only holds the completion.
 */
public abstract class BaseContinuation {
    public final BaseContinuation completion;

    public BaseContinuation(BaseContinuation completion) {
        this.completion = completion;
    }

    public abstract Object resumeWith(Object result);
}
