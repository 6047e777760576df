/*
 * The field is public and mutable, so a holder can be cleared or given a new subscription.
 */
package app.core;

/** Holds a subscription until it is disposed. */
public final class DisposableHolder {
    public Disposable disposable;

    public DisposableHolder(Disposable disposable) {
        this.disposable = disposable;
    }
}
